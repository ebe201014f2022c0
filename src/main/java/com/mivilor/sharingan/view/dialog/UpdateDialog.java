/*
 * Shows an update prompt sized to 80% of the screen width and fills its text from the version
 * bean's show text, rendered as HTML. The update button starts DownloadService with the bean's
 * note as the "url" extra and then closes the dialog. The close button only dismisses. Buttons get
 * listeners only when a bean was passed, so with a null bean neither button reacts and onClick
 * never reads the bean.
 */
package com.mivilor.sharingan.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.service.DownloadService;
import com.mivilor.sharingan.ui.commodity.bean.UpdateVersionBean;
import com.norrerix.yijia.baselib.utils.EmptyUtil;
import com.norrerix.yijia.baselib.utils.ScreenUtil;
import com.norrerix.yijia.baselib.utils.ToastUtil;

public class UpdateDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept for the screen width lookup and for starting the download service.
     */
    private Context context;
    private UpdateVersionBean updateVersionBean;

    public UpdateDialog(@NonNull Context context, UpdateVersionBean updateVersionBean) {
        super(context, R.style.dialog);
        this.context = context;
        this.updateVersionBean = updateVersionBean;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_update);
        Window window = getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        // For example, a 1080-pixel-wide screen gives a dialog 864 pixels wide; the int cast drops
        // any fraction.
        p.width = (int) (ScreenUtil.getScreenWidth(context) * 0.8);
        window.setAttributes(p);

        if (updateVersionBean != null) {
            TextView tvContent =  findViewById(R.id.tv_content);
            tvContent.setText(Html.fromHtml(EmptyUtil.checkString(updateVersionBean.getShowTxt())));

            findViewById(R.id.update).setOnClickListener(this);
            findViewById(R.id.close).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;

            case R.id.update:
                ToastUtil.showCenterSingleMsg(R.string.update_tips);

                Intent intent = new Intent(context, DownloadService.class);
                // The bean's note value is what the service receives under the "url" key.
                intent.putExtra("url", updateVersionBean.getNote());
                context.startService(intent);
                dismiss();
                break;
        }
    }
}
