/*
 * Wraps an HTML fragment in a full page that names a stylesheet and a wrapping div class and loads
 * fixed player scripts. It can also strip tags from text.
 */
package com.tv5.afrique.helper;

public class HtmlHelper {

    public static final String ENCODING = "utf-8";
    public static final String MIME_TYPE = "text/html";

    /**
     * These placeholders still contain "%s", so they are replaced by plain text substitution
     * before formatting. That leaves the body slot as the only format specifier.
     */
    private static final String CSS_FILE_NAME_PLACEHOLDER = "%s-css";
    private static final String WRAPPING_CLASS_PLACEHOLDER = "%s-div";

    private static final String HTML_TAGS =
            "<!DOCTYPE HTML>\n" +
                    "<html>\n" +
                    "<head><link rel=\"stylesheet\" type=\"text/css\" href=\"" + CSS_FILE_NAME_PLACEHOLDER + "\" />\n" +
                    "</head>\n" +
                    "<body>\n" +
                    "<div class=\"" + WRAPPING_CLASS_PLACEHOLDER + "\">\n" +
                    "%s\n" +
                    "</div>\n" +
                    "<script src=\"https://ajax.googleapis.com/ajax/libs/jquery/3.5.1/jquery.min.js\"></script>\n" +
                    "<script src=\"https://api.tv5monde.com/resources/player/js/jwplayer.js\"></script>\n" +
                    "<script src=\"https://api.tv5monde.com/resources/player/js/streamsense.4.1408.29.min.js\"></script>\n" +
                    "<script src=\"https://api.tv5monde.com/resources/player/js/jw7ss.js\"></script>\n" +
                    "<script src=\"https://api.tv5monde.com/resources/player/js/setup.min.js\"></script>\n" +
                    "</body>\n" +
                    "</html>";

    public static String surroundWithHtmlTags(String html, String cssFileName, String wrappingClass) {

        String raw = HTML_TAGS
                .replace(CSS_FILE_NAME_PLACEHOLDER, cssFileName)
                .replace(WRAPPING_CLASS_PLACEHOLDER, wrappingClass);

        // Protocol-relative sources are forced to https.
        if (html != null) {
            html = html.replace("src=\"//", "src=\"https://");
        }

        // Only one "%s" is left at this point, so the fragment fills the div body.
        return String.format(raw, html);
    }

    public static String removeHtmlTags(String html){
        // Strips anything between angle brackets but leaves entities such as &amp; as they are;
        // null gives an empty string.
        return html != null ? html.replaceAll("<[^>]+>", "") : "";
    }
}
