/*
 * Runs the phone-and-password sign-in screen and turns a successful server reply into a stored
 * session before opening the main screen. init sets the layout, binds the views, reads the launch
 * extras and observes the LoginVM result. The next button in onClick encrypts the password, posts
 * the credentials through NetTool, and passes the reply's "data" object to handlerLogin when
 * "stat" is zero. handlerLogin writes the token header and user id to Config and to the "data"
 * preferences, rebuilds the Retrofit client, and saves the typed phone to the "user" preferences.
 * onResume later reads that phone back into the field, along with a saved avatar, and text
 * watchers keep the clear and next buttons in step with the inputs.
 */
package com.telnolia.hihealthy.login.v;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.liuzhuang.rcimageview.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.clj.fastble.BleManager;
import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.MainActivity;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivityLoginBinding;
import com.telnolia.hihealthy.login.vm.LoginVM;
import com.telnolia.hihealthy.mine.v.ControlActivity;
import com.telnolia.hihealthy.net.RetrofitServiceManager;
import com.telnolia.hihealthy.tools.BLEConfig;
import com.telnolia.hihealthy.tools.ClickTools;
import com.telnolia.hihealthy.tools.ClientManager;
import com.telnolia.hihealthy.tools.NetTool;
import com.telnolia.hihealthy.tools.PolarityTool;
import com.telnolia.hihealthy.tools.RC4Encryptor;
import com.telnolia.hihealthy.tools.Tools;
import com.telnolia.hihealthy.tools.ZpPhoneEditText;

import org.xutils.http.RequestParams;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.edit_phone)
    ZpPhoneEditText mEditPhone;
    @BindView(R.id.edit_password)
    EditText mEditPassword;
    @BindView(R.id.btn_clear)
    ImageButton mBtnClear;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.btn_eye)
    ImageButton mBtnEye;
    /**
     * Data-binding handle, used only for the back button; the ButterKnife fields are filled from
     * the same content view.
     */
    ActivityLoginBinding _binding;
    LoginVM _vm;
    @BindView(R.id.icon_head)
    CircleImageView mIconHead;
    /**
     * Set only when the activity is launched with the "key" extra. When non-null, onResume skips
     * prefilling the form and the next button refuses this same number.
     */
    String _extraPhone;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void init(){

        // The content view must be set before ButterKnife.bind, because binding looks up views in
        // the content that is already attached.
        _binding = DataBindingUtil.setContentView(this,R.layout.activity_login);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if(intent!=null){
            // Launched with "key": a back button appears and simply finishes this screen,
            // returning to whatever started it.
            if(intent.hasExtra("key")){
                _extraPhone = intent.getStringExtra("key");
                _binding.btnBack.setVisibility(View.VISIBLE);
                _binding.btnBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
            else if(intent.hasExtra("logOut") ){
                // A "logOut" extra shows an error message only when its value is true; a false
                // value or a missing extra shows nothing.
                if(intent.getBooleanExtra("logOut",false)){
                    Config.hud.showErrorWithStatus("登录已生效，请重新登录");
                }

            }
        }

        // The ViewModel is scoped to this activity, so it and its LiveData survive configuration
        // changes.
        _vm = ViewModelProviders.of(LoginActivity.this).get(LoginVM.class);

        _vm.getNetResult().observe(LoginActivity.this, new Observer<JSONObject>() {
            @Override
            public void onChanged(JSONObject data) {

                // Any non-zero "stat" shows the server's "msg" and stops. For example, stat 1
                // displays the message and handlerLogin is not called.
                if(data.getInteger("stat")!=0){

                    Config.hud.showErrorWithStatus(data.getString("msg"));
                    return ;
                }


                LoginActivity.this.handlerLogin(data.getJSONObject("data"));
            }
        });

        // Avatar taps feed the hidden tap counter in controlClick.
        mIconHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controlClick();
            }
        });
    }

    /**
     * Number of recent avatar taps. It is zeroed by the timers that controlClick posts and when
     * the control screen opens.
     */
    int clickNum = 0;

    @OnClick({R.id.btn_clear,R.id.btn_eye,R.id.btn_register,R.id.btn_forget,R.id.btn_next})
    public void onClick(View v){
        // The clear button empties only the password field, not the phone.
        if(v.getId()==R.id.btn_clear){
            mEditPassword.setText("");
        }
        else if(v.getId() == R.id.btn_eye){
            // The selected state toggles on each tap. Selected means masked input, the eye_no
            // image and a 32dp-high button; unselected means plain text, the eye image and a 22dp
            // height.
            v.setSelected(!v.isSelected());
            if(v.isSelected()){
                mBtnEye.setBackgroundResource(R.mipmap.eye_no);
                mEditPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Tools.dpToPx(this,32));
                layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
                mBtnEye.setLayoutParams(layoutParams1);
            }
            else{
                mBtnEye.setBackgroundResource(R.mipmap.eye);
                mEditPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Tools.dpToPx(this,22));
                layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
                mBtnEye.setLayoutParams(layoutParams1);
            }
            // Changing the transformation method moves the cursor, so it is placed back at the end
            // of the text.
            mEditPassword.setSelection(mEditPassword.getText().length());
        }
        else if(v.getId() == R.id.btn_register){
            startActivity(new Intent(LoginActivity.this, PhoneActivity.class));
        }
        else if(v.getId() == R.id.btn_forget){
            Intent intent  = new Intent(LoginActivity.this, PhoneActivity.class);
            // Forgot-password reuses PhoneActivity with source 2; register opens it with no extra.
            intent.putExtra("source",2);
            startActivity(intent);
        }
        else if(v.getId() == R.id.btn_next){


            // Spaces are stripped from the displayed phone before comparing, so a formatted entry
            // still matches the plain number passed in "key".
            if(_extraPhone!=null && _extraPhone.equals(mEditPhone.getText().toString().replace(" ",""))){
                Config.hud.showErrorWithStatus("禁止登录当前账号");
                return ;
            }

            //判断并断掉蓝牙
            if(!BLEConfig.sensorID.equals("")){
                BLEConfig.sensorID = "";
                ClientManager.getClient().disconnect(Config.BLEDevice.getMac());
                Config.BLEDevice = null;

                SharedPreferences sp = getSharedPreferences("data", 0);
                SharedPreferences.Editor editor = sp.edit();
                editor.clear();
                editor.apply();
            }


            // The password is RC4-encrypted with a fixed key, so the request body carries the
            // ciphertext and never the typed text.
            String psw = new RC4Encryptor("telnolia").encrypt(mEditPassword.getText().toString());
            RequestParams params = new RequestParams(NetTool.API_USER_LOGIN);
            JSONObject p = new JSONObject();
            p.put("channel",Config.channel);
            p.put("username",mEditPhone.getText().toString().replace(" ",""));
            p.put("password",psw);
            // The body is the JSON text of channel, the space-free username and the encrypted
            // password.
            params.setBodyContent(p.toString());

            Config.hud.showWithStatus("登录中");

            new NetTool().http(NetTool.NET_TYPE.POST, params, new NetTool.XHttp() {
                @Override
                public void onSuccess(String result) {
                    // The HUD is dismissed on every reply; only a zero "stat" goes on to
                    // handlerLogin.
                    Config.hud.dismiss();

                    if(JSON.parseObject(result).getIntValue("stat") == 0){
                        JSONObject data = JSON.parseObject(result).getJSONObject("data");
                        LoginActivity.this.handlerLogin(data);
                    }
                }

                @Override
                public void onOther(String msg) {

                    Config.hud.dismiss();

                    // 延迟 300 ms 显示新的 hud
                    Handler handler = new Handler();
                    // The error appears 300 ms after the progress HUD is dismissed. An empty msg
                    // falls back to a generic connection-failure text.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(msg.length()>0){
                                Config.hud.showErrorWithStatus(msg);
                            }
                            else{
                                Config.hud.showErrorWithStatus("连接服务器失败");
                            }
                        }
                    },300);


                }
            });

        }
    }

    /**
     * Finishes a login from the reply's data object, which must contain "token" and "id". The
     * token is first run through Tools.decoded with mode 1 and parsed as JSON, so a token that
     * does not decode to JSON fails here before anything is stored.
     */
    private void handlerLogin(JSONObject data) {


        // Any running polarity session is ended before the account changes.
        if(Config.isPolarity){
            PolarityTool.getInstance().end();
        }
        String tempToken = data.getString("token");
        String jsonStr = Tools.decoded(tempToken,1);
        JSONObject token = JSON.parseObject(jsonStr).getJSONObject("data");


        // The header value is the raw token with a "Token " prefix; Config and the stored copy
        // hold the same string.
        Config.authorization = "Token "+data.get("token");

        SharedPreferences  sp = getSharedPreferences("data", 0);
        SharedPreferences.Editor editor = sp.edit();

        String temp = Config.authorization;
        // Stored so that LoginOrRegisterActivity can restore the session on the next launch
        // without asking for credentials.
        editor.putString("Authorization", temp);
        editor.putString("id",data.getString("id"));
        Config.userId = data.getString("id");

        editor.apply();


        // Runs only after the new token and id are in Config.
        RetrofitServiceManager.getInstance().update();



        SharedPreferences sp1 = getSharedPreferences("user", 0);
        SharedPreferences.Editor editor1 = sp1.edit();
        // The phone is stored as displayed, spaces included, and onResume writes it straight back
        // into the field.
        editor1.putString("phone",mEditPhone.getText().toString());
        // commit writes synchronously, unlike the apply calls above, so the phone is on disk
        // before the activity finishes.
        editor1.commit();

        // All fastble device connections are dropped before the main screen opens.
        BleManager.getInstance().disconnectAllDevice();

        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        // With CLEAR_TOP, an existing MainActivity in the task is brought forward and the
        // activities above it are closed. The start is skipped on a fast double click, but finish
        // always runs.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!ClickTools.isFastDoubleClick()) {
            startActivity(intent);
        }
        finish();
    }



    /**
     * Both fields share this handler, so the clear button and the next button are re-evaluated on
     * every keystroke in either field.
     */
    @OnTextChanged({R.id.edit_password,R.id.edit_phone})
    public void onTextChanged(){

        if(mEditPassword.getText().length()>0){
            mBtnClear.setVisibility(View.VISIBLE);
        }
        else{
            mBtnClear.setVisibility(View.INVISIBLE);
        }
        updateNextButton();

    }

    public void updateNextButton(){
        // The form is valid when the password has at least 6 characters and the phone text is
        // exactly 13 characters. For example, a 12-character phone keeps the button disabled at
        // half opacity.
        Boolean isValid = (mEditPassword.getText().length()>=6 && mEditPhone.length() ==13 );

        if(isValid){
            mBtnNext.setAlpha(1);
            mBtnNext.setEnabled(true);
        }
        else{
            mBtnNext.setAlpha((float) 0.5);
            mBtnNext.setEnabled(false);
        }
    }

    /**
     * Each tap posts its own 3-second reset. The first tap's timer also zeroes the count, so the
     * fifth tap must land within 3 seconds of the first: taps at 0, 0.5, 1, 1.5 and 2 seconds open
     * ControlActivity, but a fifth tap at 3.2 seconds does not.
     */
    public void controlClick(){
        clickNum ++;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                clickNum = 0;
            }
        }, 3000);

        if(clickNum>4){
            clickNum = 0;
            startActivity(new Intent(LoginActivity.this, ControlActivity.class));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A screen launched with "key" keeps whatever the caller set and does not load the saved
        // phone or avatar.
        if(_extraPhone!=null){
            return ;
        }
        // Guards the case where the views are not bound yet; the method returns without touching
        // the form.
        if(mEditPhone==null){
            return ;
        }
        SharedPreferences sp = getSharedPreferences("user", 0);
        mEditPhone.setText(sp.getString("phone",""));
        String value = sp.getString("icon","");

        // With no saved avatar, the default head image is shown and no image load starts.
        if(value.length() == 0){
            mIconHead.setImageResource(R.mipmap.head);
            return ;
        }

        RequestOptions requestOptions = new RequestOptions().transform(new CenterCrop());

        // The avatar is stored as Base64 text and decoded to a bitmap. Glide center-crops it, and
        // setResource then replaces it with a drawable whose corners have a 30-pixel radius.
        Glide.with(mContext).asBitmap().load(Tools.base64ToBitmap(value)).apply(requestOptions).into((new BitmapImageViewTarget(mIconHead) {
            @Override
            protected void setResource(Bitmap resource) {
                super.setResource(resource);
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(getResources(), resource);
                circularBitmapDrawable.setCornerRadius(30);
                mIconHead.setImageDrawable(circularBitmapDrawable);
            }

        }));

    }


}
