package com.tv5.afrique.root.dagger;

import javax.inject.Scope;

/**
 * Scope for objects related to the {@link com.google.android.exoplayer2.ExoPlayer}.
 */
@Scope
public @interface PlayerScope {}
