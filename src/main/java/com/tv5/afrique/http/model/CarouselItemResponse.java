/*
 * Gson-filled carousel entry that converts either to a CarouselItem for display or to a
 * MediaVideo. Both conversions share toSerie. toSerie maps the nested serie and then its season,
 * and returns null at whichever level is missing, so an item without a serie gets a null serie.
 */
package com.tv5.afrique.http.model;

import com.google.gson.annotations.SerializedName;
import com.tv5.afrique.model.CarouselItem;
import com.tv5.afrique.model.CarouselItemSerie;
import com.tv5.afrique.model.CarouselItemSerieSeason;
import com.tv5.afrique.model.MediaVideo;
import com.tv5.afrique.model.enums.CarouselItemType;
import com.tv5.afrique.model.enums.VideoType;

public class CarouselItemResponse {

    @SerializedName("id")
    private String mId;

    @SerializedName("type")
    private String mType;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("episode_number")
    private String mEpisodeNumber;

    @SerializedName("rubric_label")
    private String mRubricLabel;

    @SerializedName("sub_title")
    private String mSubTitle;

    @SerializedName("image_url")
    private String mImageUrl;

    @SerializedName("url")
    private String mUrl;

    @SerializedName("external_url")
    private String mExternalUrl;

    @SerializedName("serie")
    public CarouselItemSerieResponse mSerie;

    /**
     * Fields are copied as they are. Only the type string is resolved, through CarouselItemType.
     */
    public CarouselItem toCarouselItem() {
        CarouselItem item = new CarouselItem();
        item.setId(mId);
        item.setType(CarouselItemType.getTypeByString(mType));
        item.setTitle(mTitle);
        item.setRubricLabel(mRubricLabel);
        item.setSubTitle(mSubTitle);
        item.setImageUrl(mImageUrl);
        item.setUrl(mUrl);
        item.setExternalUrl(mExternalUrl);
        item.setEpisodeNumber(mEpisodeNumber);
        item.setSerie(toSerie(mSerie));
        return item;
    }

    /**
     * The public fields of the serie response are read directly rather than through getters.
     */
    private CarouselItemSerie toSerie(CarouselItemSerieResponse serie) {
        if(serie == null) {
            return null;
        }
        CarouselItemSerie response = new CarouselItemSerie();
        response.setId(serie.id);
        response.setTitle(serie.title);
        response.setType(serie.type);
        response.setUrl(serie.url);
        response.setSeason(toSeason(serie.season));
        return response;
    }

    /**
     * A null season gives null, as in toSerie.
     */
    private CarouselItemSerieSeason toSeason(CarouselItemSerieSeasonResponse seasonResponse) {
        if(seasonResponse == null) {
            return null;
        }
        CarouselItemSerieSeason  season = new CarouselItemSerieSeason();
        season.setId(seasonResponse.id);
        season.setNumber(seasonResponse.number);
        season.setUrl(seasonResponse.url);
        return season;
    }

    /**
     * Fields are mapped to video roles: the title becomes the credits, the subtitle becomes the
     * description and the image url becomes the thumbnail. The type is resolved through VideoType
     * instead of CarouselItemType. The url, external url and episode number are not copied.
     */
    public MediaVideo toVideo() {
        MediaVideo video = new MediaVideo();
        video.setId(mId);
        video.setCredits(mTitle);
        video.setDescription(mSubTitle);
        video.setThumbNail(mImageUrl);
        video.setType(VideoType.getTypeByString(mType));
        video.setRubricLabel(mRubricLabel);
        video.setCarouselItemSerie(toSerie(mSerie));
        return video;
    }

}
