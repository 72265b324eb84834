/*
 * Model that only holds the ATI instance passed at construction and offers no behaviour.
 */
package com.tv5.afrique.ui.article_detail.media;

import com.tv5.afrique.root.atinternet.ATI;

class VideoMediaModel implements VideoMediaMVP.Model {

    private final ATI ati;

    VideoMediaModel(ATI ati) {
        this.ati = ati;
    }
}
