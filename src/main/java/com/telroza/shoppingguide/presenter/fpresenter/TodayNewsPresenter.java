package com.telroza.shoppingguide.presenter.fpresenter;

import com.telroza.shoppingguide.model.db.Today_Classify;
import com.telroza.shoppingguide.ui.fragment.view.TodayView;

import java.util.ArrayList;
import java.util.List;

public class TodayNewsPresenter {
    public static List<Today_Classify> todayClassifyList = new ArrayList<>();
    private final TodayView view;

    public TodayNewsPresenter(TodayView view) {
        this.view = view;
    }

    public void initTitle() {
    }

    public void loadTodayData() {
    }

    public void initTabs() {
    }

    public void loadFloatAd() {
    }

    public void loadActivityEntry() {
    }

    public void loadDeployGrid() {
    }

    public void toSearch() {
    }
}
