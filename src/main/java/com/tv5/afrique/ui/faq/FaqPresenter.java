/*
 * Loads FAQ items from FaqService and shows them in the attached view, falling back to the
 * no-items state when loading fails with IOException.
 */
package com.tv5.afrique.ui.faq;

import android.util.Log;

import com.tv5.afrique.model.FaqItem;
import com.tv5.afrique.model.service.FaqService;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

public class FaqPresenter {

    private final FaqService faqService;
    private FaqMVP.View view;

    @Inject
    public FaqPresenter(FaqService faqService) {
        this.faqService = faqService;
    }

    /**
     * Runs synchronously on the calling thread and needs setView to have been called first.
     * Exceptions other than IOException are not caught and reach the caller.
     */
    public void start() {
        try {
            List<FaqItem> items = faqService.loadItems();
            view.showFaqItems(items);
        } catch (IOException e) {
            Log.e("FaqPresenter", e.getMessage(), e);
            view.showNoItems();
        }
    }

    public void setView(FaqMVP.View view) {
        this.view = view;
    }

}
