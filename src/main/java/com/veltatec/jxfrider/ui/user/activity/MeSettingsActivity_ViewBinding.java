/*
 * Connects a MeSettingsActivity to its inflated views. The constructor finds each required view
 * and stores mTlAbout, mTlCache and mTopView in the activity's fields. It also attaches a click
 * listener to eight rows that forwards to onViewClicked. The check, home, privacy, help, terms and
 * language rows have no activity field; they are kept here only so unbind can detach their
 * listeners. unbind clears the fields and listeners and throws IllegalStateException if called a
 * second time.
 */
package com.veltatec.jxfrider.ui.user.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltatec.jxfrider.R;
import com.veltatec.jxfrider.view.TitleLayout;

public class MeSettingsActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; that null is how a repeated unbind is detected.
     */
    private MeSettingsActivity target;

    private View aboutView;
    private View cacheView;
    private View checkView;
    private View homeView;
    private View privacyView;
    private View helpView;
    private View termsView;
    private View languageView;

    /**
     * findRequiredView throws if an id is missing from source, and the quoted text names the field
     * and method that needed it in that error. Each listener is a DebouncingOnClickListener, which
     * ignores taps arriving while an earlier tap is still being handled.
     */
    public MeSettingsActivity_ViewBinding(final MeSettingsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.mTlAbout, "field 'mTlAbout' and method 'onViewClicked'");
        // castView checks that the found view is a TitleLayout before assigning it, so a type
        // change in the layout fails here rather than at first use.
        target.mTlAbout = Utils.castView(view, R.id.mTlAbout, "field 'mTlAbout'", TitleLayout.class);
        aboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTlCache, "field 'mTlCache' and method 'onViewClicked'");
        target.mTlCache = Utils.castView(view, R.id.mTlCache, "field 'mTlCache'", TitleLayout.class);
        cacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // mTopView gets no click handler; it is stored only for the status-bar setup.
        target.mTopView = Utils.findRequiredView(source, R.id.mTopView, "field 'mTopView'");
        view = Utils.findRequiredView(source, R.id.mTlCheck, "method 'onViewClicked'");
        checkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTlHome, "method 'onViewClicked'");
        homeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTlPrivacy, "method 'onViewClicked'");
        privacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTlHelp, "method 'onViewClicked'");
        helpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTlTerms, "method 'onViewClicked'");
        termsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTlLanguage, "method 'onViewClicked'");
        languageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy keeps the activity reachable for clearing its fields after this.target is
        // nulled.
        MeSettingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTlAbout = null;
        target.mTlCache = null;
        target.mTopView = null;

        aboutView.setOnClickListener(null);
        aboutView = null;
        cacheView.setOnClickListener(null);
        cacheView = null;
        checkView.setOnClickListener(null);
        checkView = null;
        homeView.setOnClickListener(null);
        homeView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
        helpView.setOnClickListener(null);
        helpView = null;
        termsView.setOnClickListener(null);
        termsView = null;
        languageView.setOnClickListener(null);
        languageView = null;
    }
}
