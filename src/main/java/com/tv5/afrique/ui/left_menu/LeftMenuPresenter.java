/*
 * Presenter for the left menu. It asks the model for information hubs and video rubrics on an IO
 * thread and hands the results to the view on the Android main thread. The view is attached with
 * setView and cleared with detachView. Every callback checks it for null, so a result that arrives
 * after detach is dropped. Three fixed rubrics (most popular, most recent, downloadable) are added
 * after the loaded rubrics, or shown on their own when loading fails.
 */
package com.tv5.afrique.ui.left_menu;

import com.tv5.afrique.R;
import com.tv5.afrique.model.Hub;
import com.tv5.afrique.model.VideoRubric;
import com.tv5.afrique.model.enums.VideoListType;
import com.tv5.afrique.root.TV5Application;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LeftMenuPresenter implements LeftMenuMVP.Presenter {
    private LeftMenuMVP.View mView;
    private LeftMenuMVP.Model mModel;
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Built once per presenter, with empty ids. Titles are read from string resources through the
     * application object, so that object must already exist when the presenter is constructed.
     */
    private final List<VideoRubric> mSpecialRubrics = new ArrayList<VideoRubric>(){{
        add(new VideoRubric(){{
            setId("");
            setTitle(TV5Application.getApplication().getString(R.string.most_popular));
            setType(VideoListType.MOST_POPULAR);
        }});
        add(new VideoRubric(){{
            setId("");
            setTitle(TV5Application.getApplication().getString(R.string.most_recent));
            setType(VideoListType.MOST_RECENT);
        }});
        add(new VideoRubric(){{
            setId("");
            setTitle(TV5Application.getApplication().getString(R.string.downloadable_content));
            setType(VideoListType.DOWNLOADABLE);
        }});
    }};

    public LeftMenuPresenter(LeftMenuMVP.Model mModel) {
        this.mModel = mModel;
    }

    @Override
    public void setView(LeftMenuMVP.View view) {
        this.mView = view;
    }

    @Override
    public void dispose() {
        // clear() disposes the current subscriptions but leaves the container usable, so loads
        // started after this call still work.
        mCompositeDisposable.clear();
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void loadInformationHubs() {
        // Each load is kept in mCompositeDisposable, so dispose() cancels all of them.
        mCompositeDisposable.add(mModel.getInformationHubs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<List<Hub>>() {
                    @Override
                    public void onSuccess(List<Hub> hubs) {
                        if(mView != null) mView.displayInformationHubs(hubs);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    @Override
    public void loadVideoRubrics() {
        mCompositeDisposable.add(mModel.getVideoRubrics()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<List<VideoRubric>>() {
                    @Override
                    public void onSuccess(List<VideoRubric> rubrics) {
                        // The special rubrics are appended in place to the list the model
                        // returned. A result of four rubrics is therefore shown as seven, with the
                        // fixed three last.
                        if(mView != null) { rubrics.addAll(mSpecialRubrics);mView.displayVideoRubrics(rubrics);}
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view gets a new list holding only the three special
                        // rubrics, so it never receives mSpecialRubrics itself.
                        if(mView != null) mView.displayVideoRubrics(new ArrayList<>(mSpecialRubrics));
                    }
                }));
    }
}
