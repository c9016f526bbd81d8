/*
 * Binds the login screen's nineteen views to typed, final fields. These cover the credential and
 * host inputs, the login and advance controls, the agreement texts and a ConstraintLayout Group.
 * The inflate overloads inflate the layout and delegate to bind, which finds each child in a fixed
 * order. bind throws on the first absent one and otherwise builds one immutable holder. The
 * container field is not looked up at all; it is the root itself, so container and getRoot always
 * return the same object.
 */
package com.valvatec.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvatec.main.R;

/**
 * Made only through bind, because the constructor is private, so every field is non-null once an
 * instance exists.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView advanceBtn;

  /**
   * A ConstraintLayout Group. Setting its visibility applies to the views it references in the
   * layout, not only to the Group.
   */
  @NonNull
  public final Group advanceGroup;

  @NonNull
  public final ImageView checkbox;

  /**
   * Set from the root cast in bind, not from an id lookup, so it always equals the value getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText hostIp;

  @NonNull
  public final TextView hostIpTitle;

  @NonNull
  public final EditText hostPort;

  @NonNull
  public final TextView hostPortTitle;

  @NonNull
  public final TextView login;

  /**
   * A ConstraintLayout found by id under the root. It is a separate view from container and the
   * root.
   */
  @NonNull
  public final ConstraintLayout loginContent;

  @NonNull
  public final TextView loginErrorTip;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final EditText password;

  @NonNull
  public final ImageView pwdEye;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAnd;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvReaded;

  @NonNull
  public final EditText username;

  /**
   * Many parameters share a type, such as the EditTexts and the TextViews. Swapping two of them in
   * bind's call would still compile, so the argument order must match this list exactly.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView advanceBtn,
      @NonNull Group advanceGroup, @NonNull ImageView checkbox, @NonNull ConstraintLayout container,
      @NonNull EditText hostIp, @NonNull TextView hostIpTitle, @NonNull EditText hostPort,
      @NonNull TextView hostPortTitle, @NonNull TextView login,
      @NonNull ConstraintLayout loginContent, @NonNull TextView loginErrorTip,
      @NonNull TextView loginTitle, @NonNull EditText password, @NonNull ImageView pwdEye,
      @NonNull TextView tvAgreement, @NonNull TextView tvAnd, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvReaded, @NonNull EditText username) {
    this.rootView = rootView;
    this.advanceBtn = advanceBtn;
    this.advanceGroup = advanceGroup;
    this.checkbox = checkbox;
    this.container = container;
    this.hostIp = hostIp;
    this.hostIpTitle = hostIpTitle;
    this.hostPort = hostPort;
    this.hostPortTitle = hostPortTitle;
    this.login = login;
    this.loginContent = loginContent;
    this.loginErrorTip = loginErrorTip;
    this.loginTitle = loginTitle;
    this.password = password;
    this.pwdEye = pwdEye;
    this.tvAgreement = tvAgreement;
    this.tvAnd = tvAnd;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvReaded = tvReaded;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The root is attached explicitly below so
    // this call returns the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // True with a null parent fails at addView, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups assign each result to a typed local, which casts it. A view of the wrong type under a
   * matching id throws ClassCastException before its null check.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, and the first null leaves the block with id still holding that
      // view's id.
      id = R.id.advance_btn;
      TextView advanceBtn = ViewBindings.findChildViewById(rootView, id);
      if (advanceBtn == null) {
        break missingId;
      }

      id = R.id.advance_group;
      Group advanceGroup = ViewBindings.findChildViewById(rootView, id);
      if (advanceGroup == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // This cast runs in the middle of the lookups, before host_ip is searched. A root that is
      // not a ConstraintLayout therefore throws ClassCastException even when later views such as
      // username are also absent. id is not updated here because nothing is looked up.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.host_ip;
      EditText hostIp = ViewBindings.findChildViewById(rootView, id);
      if (hostIp == null) {
        break missingId;
      }

      id = R.id.host_ip_title;
      TextView hostIpTitle = ViewBindings.findChildViewById(rootView, id);
      if (hostIpTitle == null) {
        break missingId;
      }

      id = R.id.host_port;
      EditText hostPort = ViewBindings.findChildViewById(rootView, id);
      if (hostPort == null) {
        break missingId;
      }

      id = R.id.host_port_title;
      TextView hostPortTitle = ViewBindings.findChildViewById(rootView, id);
      if (hostPortTitle == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_content;
      ConstraintLayout loginContent = ViewBindings.findChildViewById(rootView, id);
      if (loginContent == null) {
        break missingId;
      }

      id = R.id.login_error_tip;
      TextView loginErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (loginErrorTip == null) {
        break missingId;
      }

      id = R.id.login_title;
      TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.pwd_eye;
      ImageView pwdEye = ViewBindings.findChildViewById(rootView, id);
      if (pwdEye == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_and;
      TextView tvAnd = ViewBindings.findChildViewById(rootView, id);
      if (tvAnd == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_readed;
      TextView tvReaded = ViewBindings.findChildViewById(rootView, id);
      if (tvReaded == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The root is cast again here. It is the same object as container, and that cast has already
      // succeeded.
      return new ActivityLoginBinding((ConstraintLayout) rootView, advanceBtn, advanceGroup,
          checkbox, container, hostIp, hostIpTitle, hostPort, hostPortTitle, login, loginContent,
          loginErrorTip, loginTitle, password, pwdEye, tvAgreement, tvAnd, tvPrivacyPolicy,
          tvReaded, username);
    }
    // getResourceName yields a full name ending in, for example, id/pwd_eye. The message therefore
    // names the single first absent view, even if several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
