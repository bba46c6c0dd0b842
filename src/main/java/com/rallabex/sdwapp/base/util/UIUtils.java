/*
 * Static helpers for the app's UI: loading and image dialogs, starting activities, short toasts,
 * sample and list dialogs from the platform and two dialog libraries, and choosing and playing the
 * error sound. Factories that return a Dialog leave showing and dismissing to the caller, while
 * the other dialog methods build and show in one call. The chosen sound number is kept in three
 * places (SharePreUtils, AppCache and the object Sound.getInstance returns), and getCurSound reads
 * it back from the Sound object first and from AppCache second.
 */
package com.rallabex.sdwapp.base.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.telbevex.dialog.core.DialogBuilder;

import com.bumptech.glide.Glide;
import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.rallabex.sdwapp.base.MyApp;
import com.rallabex.sdwapp.base.R;
import com.rallabex.sdwapp.base.adapter.DialogAdapter;
import com.rallabex.sdwapp.base.sound.Sound;

public class UIUtils {
    /**
     * Codes for the info argument of the Toast overloads.
     */
    public static final int ERROR=-1;
    public static final int INFO=0;
    public static final int OK=1;

    /**
     * Builds but does not show the loading dialog; the caller must call show() and later dismiss()
     * it, since the back key cannot close it.
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.loading_dialog, null);// 得到加载view
        // Only the dialog_view LinearLayout becomes the dialog content, not the whole inflated
        // view.
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局
        ImageView loadingImage = (ImageView) v.findViewById(R.id.img);
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);// 提示文字
        // 加载动画
        Animation loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_animation);
        // 使用ImageView显示动画
        loadingImage.startAnimation(loadingAnimation);
        tipTextView.setText(msg);// 设置加载信息

        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog

        loadingDialog.setCancelable(false);// 不可以用"返回键"取消
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
        return loadingDialog;
    }

    /**
     * Builds but does not show a dialog with the image at url; unlike the loading dialog it keeps
     * the default cancelable behaviour, so back closes it.
     */
    public static Dialog createImageDialog(Context context, String url) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.image_dialog, null);// 得到加载view
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局
        ImageView imageView = (ImageView) v.findViewById(R.id.img);
        // Glide loads asynchronously: ic_launcher shows until the download finishes, then the
        // image cross-fades in. An unreachable url leaves the placeholder.
        Glide.with(context).load(url)
                .placeholder(R.drawable.ic_launcher)
                .crossFade()
                .into(imageView);
        Dialog dialog = new Dialog(context, R.style.image_dialog);
        dialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
        return dialog;
    }

    /**
     * Starts cls from activity with a bare Intent, with no extras or flags; OpenWindow does
     * exactly the same.
     */
    public static void GoWindow(Activity activity, Class<?>cls){
        Intent it=new Intent(activity,cls);
        activity.startActivity(it);
    }
    public static void OpenWindow(Activity activity,Class<?> cls){
        Intent it=new Intent(activity,cls);
        activity.startActivity(it);
    }
    public static void Toast(Context context,String msg,int info) {
        if(info == ERROR) {
            android.widget.Toast.makeText(context, msg, android.widget.Toast.LENGTH_SHORT).show();
        }else if(info == ERROR){
            android.widget.Toast.makeText(context, msg, android.widget.Toast.LENGTH_SHORT).show();
        }else{
            android.widget.Toast.makeText(context,msg,android.widget.Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Uses the application instance from MyApp as the context, so it can be called where no
     * Activity is at hand.
     */
    public static void Toast(String msg,int info) {
        if(info == ERROR) {
            android.widget.Toast.makeText(MyApp.getInstance(), msg, android.widget.Toast.LENGTH_SHORT).show();
        }else if(info == ERROR){
            android.widget.Toast.makeText(MyApp.getInstance(), msg, android.widget.Toast.LENGTH_SHORT).show();
        }else{
            android.widget.Toast.makeText(MyApp.getInstance(),msg,android.widget.Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same short toast on the application context as ToastError; the two names only mark the
     * caller's intent.
     */
    public static void ToastSuccess(String msg) {
        android.widget.Toast.makeText(MyApp.getInstance(), msg, android.widget.Toast.LENGTH_SHORT).show();
    }
    public static void ToastError(String msg) {
        android.widget.Toast.makeText(MyApp.getInstance(), msg, android.widget.Toast.LENGTH_SHORT).show();
    }
    /**
     * Shows a fixed sample dialog with a shake effect lasting 700 ms; it cannot be closed by
     * touching outside it.
     */
    public static void  createDialog(Context context){
        final NiftyDialogBuilder dialogBuilder=NiftyDialogBuilder.getInstance(context);
        dialogBuilder
                .withTitle("Modal Dialog")
                .withTitleColor("#FFFFFF")
                .withDividerColor("#11000000")
                .withMessage("This is a modal Dialog.")
                .withMessageColor("#FFFFFFFF")
                .withDialogColor("#2785e6")
                .withDuration(700)
                .withEffect(Effectstype.Shake)
                .withButton1Text("确定")
                .withButton2Text("取消")
                .isCancelableOnTouchOutside(false)
                .setButton1Click(new View.OnClickListener() {
                    // Both button listeners only show a toast; nothing in this code dismisses the
                    // dialog.
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(v.getContext(),"i'm btn1",Toast.LENGTH_SHORT).show();
                    }
                }).setButton2Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(v.getContext(),"i'm btn2",Toast.LENGTH_SHORT).show();
            }
        })
                .show();
    }

    /**
     * Shows a list dialog with two fixed choices; the choice type 0 is passed to the library as
     * is.
     */
    public static void createDialog2(final Context context){

        DialogBuilder.listDialog(context).
                setChoiceItems("dfasdf","sddd").
                setChoiceType(0).
                setOnChoiceListener(new DialogBuilder.OnChoiceListener() {
            @Override
            public void onChoiceItem(Object obj) { // obj为选择的条目
                Toast.makeText(context,"最终选择了："+obj,Toast.LENGTH_LONG).show();
            }
        }). // 当选择确定触发，obj为选择的条目
                setOnChoiceClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is zero-based, so which+1 gives the position the user sees: tapping the
                // first item (which 0) shows 1.
                Toast.makeText(context,"点击了第"+(which+1)+"个条目",Toast.LENGTH_LONG).show();
            }
        }). // 点击每一条目都触发
                show();

    }
    /**
     * Shows a fixed alert with two buttons; each button and cancelling only report the action with
     * a long toast.
     */
    public static void createDialog3(final Context context){


        DialogBuilder.alertDialog(context).
                setPositiveButtonText("q确定").
                setNegativeButtonText("重新下载").
                setMessage("message").
                setTitle("dajf").
                setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {//点击空白或者back键触发
                Toast.makeText(context, "quxia ", Toast.LENGTH_LONG).show();
            }
        }).
                setOnNegativeButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(context, "点击了取消按钮", Toast.LENGTH_LONG).show();
                    }
                }).
                setOnPositiveButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(context, "点击了确认按钮", Toast.LENGTH_LONG).show();
                    }
                }).show();

    }

    /**
     * Stores the chosen sound number in persistent preferences, in AppCache and on the Sound
     * object, so later reads find it in whichever is checked.
     */
    public static void setSound(Context context,int cnt){
        // The same key "ERROR_CUR_SOUND" is used for preferences and AppCache; getCurSound reads
        // it back from AppCache only.
        SharePreUtils.save("ERROR_CUR_SOUND",cnt);
        AppCache.put("ERROR_CUR_SOUND",cnt);
        Sound.getInstance(context).setCurSound(cnt);
    }
    public static void playSound(Context context){
        Sound.getInstance(context).playError();
    }
    public static void playSound(Context context,int cnt){
        // Plays sound number cnt directly, without changing the stored current sound.
        Sound.getInstance(context).playSound(cnt,1);
    }

    /**
     * A value above 0 from the Sound object wins. Otherwise the AppCache entry is parsed, and a
     * missing or non-numeric entry gives 1: for example Sound reports 0 and the cache is empty, so
     * "null" fails to parse and 1 is returned.
     */
    public static int getCurSound(Context context){
        int cnt=Sound.getInstance(context).getCurSound();
        if(cnt<=0) cnt=Utils.toInt(AppCache.get("ERROR_CUR_SOUND"),1);
        return cnt;
    }

    /**
     * Shows a plain list; the platform passes the tapped item's index as which and closes the
     * dialog after the click.
     */
    public static void showListAlertDialog(Context context, String title,String[] items,DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
        alertBuilder.setTitle(title);
        alertBuilder.setItems(items, onClickListener);
        alertBuilder.create().show();
    }

    /**
     * Same as showListAlertDialog, but the rows come from a DialogAdapter whose items implement
     * DialogContract, and which is the adapter position.
     */
    public static <T extends DialogAdapter.DialogContract> void showListAlertDialogCustom(Context context, String title, DialogAdapter<T> adapter, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
        alertBuilder.setTitle(title);
        alertBuilder.setAdapter(adapter,onClickListener);
        alertBuilder.create().show();
    }

}
