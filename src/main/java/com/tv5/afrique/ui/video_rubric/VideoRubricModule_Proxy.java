/*
 * Creates VideoRubricModule instances through a public static method.
 */
package com.tv5.afrique.ui.video_rubric;

public final class VideoRubricModule_Proxy {
  private VideoRubricModule_Proxy() {}

  public static VideoRubricModule newInstance() {
    return new VideoRubricModule();
  }
}
