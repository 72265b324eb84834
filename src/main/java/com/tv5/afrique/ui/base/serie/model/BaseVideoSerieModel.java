package com.tv5.afrique.ui.base.serie.model;

/**
 * Empty type for series video models, returned by the presenter's getModel().
 */
public interface BaseVideoSerieModel {
}
