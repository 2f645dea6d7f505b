/*
 * Abstract data-binding base for the activity_sjjksearchhelpapp layout. It exposes the layout's
 * views as public final fields named after their ids, plus one bindable
 * SJJKSearchHelpActivity.Presenter. By name, the views fall into a search bar, an empty-state
 * image and title, and question-and-answer groups prefixed forCrowd, waterProof and wear. Those
 * groups are made of containers and problem and answer texts, and the waterProof and wear groups
 * also have arrow images and divider views. The static factories pass the layout id to
 * ViewDataBinding's inflateInternal or bind, taking the default component from DataBindingUtil
 * when none is given.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKSearchHelpActivity;

public abstract class ActivitySjjksearchhelpappBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final TextView forCrowdAnswer;

  @NonNull
  public final ConstraintLayout forCrowdCon;

  @NonNull
  public final TextView forCrowdProblem;

  @NonNull
  public final ImageView imageUp;

  @NonNull
  public final ImageView indexRe;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final ConstraintLayout layoutSearchHelp;

  /**
   * Typed as plain View, so only View members such as setVisibility are available without a cast.
   * The same holds for the waterProof and wear line fields.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView title;

  /**
   * waterProof views come in two parallel sets, one unsuffixed and one ending in 1. Each set has
   * an answer, a container, an arrow image, a line and a problem text.
   */
  @NonNull
  public final TextView waterProofAnswer;

  @NonNull
  public final TextView waterProofAnswer1;

  @NonNull
  public final ConstraintLayout waterProofCon;

  @NonNull
  public final ConstraintLayout waterProofCon1;

  @NonNull
  public final ImageView waterProofImageUp;

  @NonNull
  public final ImageView waterProofImageUp1;

  @NonNull
  public final View waterProofLine;

  @NonNull
  public final View waterProofLine1;

  @NonNull
  public final TextView waterProofProblem;

  @NonNull
  public final TextView waterProofProblem1;

  /**
   * There are nine wear answer texts, but containers, arrows, lines and problem texts exist only
   * for the unsuffixed, 1 and 5 variants. Answers therefore do not pair one-to-one with
   * containers.
   */
  @NonNull
  public final TextView wearAnswer1;

  @NonNull
  public final TextView wearAnswer2;

  @NonNull
  public final TextView wearAnswer3;

  @NonNull
  public final TextView wearAnswer4;

  @NonNull
  public final TextView wearAnswer5;

  @NonNull
  public final TextView wearAnswer6;

  @NonNull
  public final TextView wearAnswer7;

  @NonNull
  public final TextView wearAnswer8;

  @NonNull
  public final TextView wearAnswer9;

  @NonNull
  public final ConstraintLayout wearCon;

  @NonNull
  public final ConstraintLayout wearCon1;

  @NonNull
  public final ConstraintLayout wearCon5;

  @NonNull
  public final ImageView wearImageUp;

  @NonNull
  public final ImageView wearImageUp1;

  @NonNull
  public final ImageView wearImageUp5;

  @NonNull
  public final View wearLine;

  @NonNull
  public final View wearLine1;

  @NonNull
  public final View wearLine5;

  @NonNull
  public final TextView wearProblem;

  @NonNull
  public final TextView wearProblem1;

  @NonNull
  public final TextView wearProblem5;

  /**
   * Null until the concrete binding's setPresenter stores a value; getPresenter returns it
   * unchanged.
   */
  @Bindable
  protected SJJKSearchHelpActivity.Presenter mPresenter;

  /**
   * A subclass must pass views in exactly this order. Many parameters share a type, so a swap
   * would still compile but wire the wrong view to a field.
   */
  protected ActivitySjjksearchhelpappBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack, EditText editSearch, ImageView emptyImage,
      TextView emptyTitle, TextView forCrowdAnswer, ConstraintLayout forCrowdCon,
      TextView forCrowdProblem, ImageView imageUp, ImageView indexRe, LinearLayout layoutSearch,
      ConstraintLayout layoutSearchHelp, View line, ConstraintLayout main, TextView title,
      TextView waterProofAnswer, TextView waterProofAnswer1, ConstraintLayout waterProofCon,
      ConstraintLayout waterProofCon1, ImageView waterProofImageUp, ImageView waterProofImageUp1,
      View waterProofLine, View waterProofLine1, TextView waterProofProblem,
      TextView waterProofProblem1, TextView wearAnswer1, TextView wearAnswer2, TextView wearAnswer3,
      TextView wearAnswer4, TextView wearAnswer5, TextView wearAnswer6, TextView wearAnswer7,
      TextView wearAnswer8, TextView wearAnswer9, ConstraintLayout wearCon,
      ConstraintLayout wearCon1, ConstraintLayout wearCon5, ImageView wearImageUp,
      ImageView wearImageUp1, ImageView wearImageUp5, View wearLine, View wearLine1, View wearLine5,
      TextView wearProblem, TextView wearProblem1, TextView wearProblem5) {
    // _localFieldCount tells the base how many observable fields the concrete binding will track
    // for change notifications.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.editSearch = editSearch;
    this.emptyImage = emptyImage;
    this.emptyTitle = emptyTitle;
    this.forCrowdAnswer = forCrowdAnswer;
    this.forCrowdCon = forCrowdCon;
    this.forCrowdProblem = forCrowdProblem;
    this.imageUp = imageUp;
    this.indexRe = indexRe;
    this.layoutSearch = layoutSearch;
    this.layoutSearchHelp = layoutSearchHelp;
    this.line = line;
    this.main = main;
    this.title = title;
    this.waterProofAnswer = waterProofAnswer;
    this.waterProofAnswer1 = waterProofAnswer1;
    this.waterProofCon = waterProofCon;
    this.waterProofCon1 = waterProofCon1;
    this.waterProofImageUp = waterProofImageUp;
    this.waterProofImageUp1 = waterProofImageUp1;
    this.waterProofLine = waterProofLine;
    this.waterProofLine1 = waterProofLine1;
    this.waterProofProblem = waterProofProblem;
    this.waterProofProblem1 = waterProofProblem1;
    this.wearAnswer1 = wearAnswer1;
    this.wearAnswer2 = wearAnswer2;
    this.wearAnswer3 = wearAnswer3;
    this.wearAnswer4 = wearAnswer4;
    this.wearAnswer5 = wearAnswer5;
    this.wearAnswer6 = wearAnswer6;
    this.wearAnswer7 = wearAnswer7;
    this.wearAnswer8 = wearAnswer8;
    this.wearAnswer9 = wearAnswer9;
    this.wearCon = wearCon;
    this.wearCon1 = wearCon1;
    this.wearCon5 = wearCon5;
    this.wearImageUp = wearImageUp;
    this.wearImageUp1 = wearImageUp1;
    this.wearImageUp5 = wearImageUp5;
    this.wearLine = wearLine;
    this.wearLine1 = wearLine1;
    this.wearLine5 = wearLine5;
    this.wearProblem = wearProblem;
    this.wearProblem1 = wearProblem1;
    this.wearProblem5 = wearProblem5;
  }

  /**
   * Abstract, so the concrete binding chooses whether setting the presenter marks bindings dirty
   * and requests a rebind.
   */
  public abstract void setPresenter(@Nullable SJJKSearchHelpActivity.Presenter presenter);

  @Nullable
  public SJJKSearchHelpActivity.Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Usual entry point; it uses the default binding component.
   */
  @NonNull
  public static ActivitySjjksearchhelpappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that accepts an explicit binding component.
   */
  @NonNull
  @Deprecated
  public static ActivitySjjksearchhelpappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySjjksearchhelpappBinding>inflateInternal(inflater, R.layout.activity_sjjksearchhelpapp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySjjksearchhelpappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjksearchhelpappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root stays detached until the caller attaches it.
    return ViewDataBinding.<ActivitySjjksearchhelpappBinding>inflateInternal(inflater, R.layout.activity_sjjksearchhelpapp, null, false, component);
  }

  @NonNull
  public static ActivitySjjksearchhelpappBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjksearchhelpappBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must already be the root of an inflated activity_sjjksearchhelpapp layout. The base
    // result is cast to this type.
    return (ActivitySjjksearchhelpappBinding)bind(component, view, R.layout.activity_sjjksearchhelpapp);
  }
}
