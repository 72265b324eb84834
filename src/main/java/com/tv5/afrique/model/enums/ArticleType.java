/*
 * Maps the article type strings found in data to constants; getTypeByString scans values() for an
 * exact, case-sensitive match.
 */
package com.tv5.afrique.model.enums;

/**
 * Article type
 */
public enum ArticleType {
    AFP("article_afp"),
    TV5_MONDE_REDAC("article_redac"),
    TV5_MONDE_AFRIQUE_ARTICLE("article_redacAf"),
    TV5_MONDE_AFRIQUE_JTA("article_redacJTA"),
    TV5_MONDE_INTERNAL("article_interne"),
    TV5_MONDE_SPORT("article_sport");

    private String mType;

    ArticleType(String type) {
        mType = type;
    }

    public String getType() {
        return mType;
    }

    /**
     * Any unmatched or null string falls back to AFP; for example "article_Sport" differs in case
     * from "article_sport" and so yields AFP.
     */
    public static ArticleType getTypeByString(String typeString) {
        for (ArticleType articleType : ArticleType.values()) {
            if (articleType.getType().equals(typeString)) return articleType;
        }

        //noinspection ConstantConditions
        return AFP;
    }

}
