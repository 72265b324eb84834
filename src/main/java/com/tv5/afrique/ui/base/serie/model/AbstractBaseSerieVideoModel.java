/*
 * Base for series video models; it keeps an ATI instance in a protected field that subclasses can
 * use.
 */
package com.tv5.afrique.ui.base.serie.model;

import com.tv5.afrique.root.atinternet.ATI;

public class AbstractBaseSerieVideoModel implements BaseVideoSerieModel {

  protected final ATI ati;

  protected AbstractBaseSerieVideoModel(final ATI ati) {
    this.ati = ati;
  }
}
