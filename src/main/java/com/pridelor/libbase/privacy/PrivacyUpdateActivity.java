/*
 * Screen describing a privacy policy update, opened by start with a PrivacyUpdateEntity passed as
 * a Serializable extra. onCreate reads the entity and finishes at once if it is missing. Otherwise
 * it records the entity's version as seen and only then fills the views, since initView reads the
 * entity. Close and confirm both just finish, and the policy link opens the browser screen.
 */
package com.pridelor.libbase.privacy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pridelor.libbase.R;
import com.pridelor.libbase.ui.browser.BrowserActivity;

import unnamed.BaseAppActivity;

/**
 * 隐私政策更新描述
 */
public class PrivacyUpdateActivity extends BaseAppActivity {
    private PrivacyUpdateEntity entity;
    private TextView dateText, versionText, contentText, privacyText, sureText;

    /**
     * 初始化View
     */
    private void initView() {
        dateText = findViewById(R.id.tv_date);
        versionText = findViewById(R.id.tv_version);
        contentText = findViewById(R.id.tv_content);
        privacyText = findViewById(R.id.tv_privacy);
        sureText = findViewById(R.id.tv_sure);
        View closeView=findViewById(R.id.iv_close);
        closeView.setOnClickListener(this::onCloseClick);
        // The date and version are placed into format string resources, and the int version is
        // passed as text.
        dateText.setText(getResources().getString(R.string.privacy_update_date, entity.getUpdatedTime()));
        versionText.setText(getResources().getString(R.string.privacy_update_version, String.valueOf(entity.getPrivacyVersion())));
        contentText.setText(entity.getUpdateDesc());
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());

        privacyText.setOnClickListener(this::onPrivacyClick);
        sureText.setOnClickListener(this::onSureClick);
    }


    private void onCloseClick(View view){
        finish();
    }
    /**
     * 查看隐私政策
     *
     * @param view
     */
    private void onPrivacyClick(View view) {
        BrowserActivity.openUrl(this, BrowserActivity.privacyPolicyUrl);
    }

    /**
     * 确认
     *
     * @param view
     */
    private void onSureClick(View view) {
        finish();
    }

    public static void start(Context context, PrivacyUpdateEntity entity) {
        Intent intent=new Intent(context,PrivacyUpdateActivity.class);
        // This extra key must match the one onCreate reads back.
        intent.putExtra("privacyUpdateEntity",entity);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_update);
        Intent intent= getIntent();
        if(intent!=null){
            entity= (PrivacyUpdateEntity) intent.getSerializableExtra("privacyUpdateEntity");
        }
        if(entity==null){
            finish();
            return;
        }
        // The version is stored as soon as the screen opens, not on confirm, so needsUpdate turns
        // false for it even if the user closes without confirming. Example: with 2 stored, an
        // entity of 3 saves 3, while an entity of 2 leaves the stored value alone.
        if(entity.getPrivacyVersion()> PrivacyUpdateController.getInstance().getLocalVersion()){
            PrivacyUpdateController.getInstance().saveLocalVersion(entity.getPrivacyVersion());
        }
        initView();
    }

}
