/*
 * Dagger component scoped to the activity that fills ConsentsActivity's injected fields from the
 * application component plus the base and consents modules.
 */
package com.tv5.afrique.ui.consents

import com.tv5.afrique.root.ApplicationComponent
import com.tv5.afrique.root.dagger.ActivityScope
import com.tv5.afrique.ui.base.BaseActivityModule

import dagger.Component

@ActivityScope
@Component(dependencies = [ApplicationComponent::class],
        modules = [BaseActivityModule::class, ConsentsModule::class])
interface ConsentsComponent {

    fun inject(detailActivity: ConsentsActivity)

}
