/*
 * Contract the FAQ presenter uses to hand the fragment either a loaded list or a no-items state.
 */
package com.tv5.afrique.ui.faq;

import com.tv5.afrique.model.FaqItem;

import java.util.List;

public interface FaqMVP {
    interface View {

        void showFaqItems(List<FaqItem> faqItems);
        void showNoItems();
    }
}
