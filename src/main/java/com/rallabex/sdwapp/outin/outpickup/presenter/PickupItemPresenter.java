/*
 * Backs the pickup location list: init loads the document and shows its two document numbers,
 * getItems caches the location rows, and upload sends the document's item rows to the server. A
 * confirmation dialog appears first when any location is not finished. A successful upload marks
 * the document uploaded and starts a second submit call; a submit answering code 0 sets the
 * document status to 2. Each network step shows its own loading dialog.
 */
package com.rallabex.sdwapp.outin.outpickup.presenter;

import android.app.Dialog;
import android.content.DialogInterface;

import com.rallabex.sdwapp.base.MyApp;
import com.rallabex.sdwapp.base.greendao.DaoSession;
import com.rallabex.sdwapp.base.greendao.Pickup;
import com.rallabex.sdwapp.base.greendao.PickupDao;
import com.rallabex.sdwapp.base.greendao.PickupItem;
import com.rallabex.sdwapp.base.greendao.PickupItemDao;
import com.rallabex.sdwapp.base.greendao.PickupSlocationItem;
import com.rallabex.sdwapp.base.greendao.PickupSlocationItemDao;
import com.rallabex.sdwapp.base.mvp.BasePresenter;
import com.rallabex.sdwapp.base.mvp.IBaseView;
import com.rallabex.sdwapp.base.util.NetUtils;
import com.rallabex.sdwapp.base.util.UIUtils;
import com.rallabex.sdwapp.base.util.portal.PortalResult;
import com.rallabex.sdwapp.base.util.portal.UploadSubscriber;
import com.rallabex.sdwapp.outin.net.impl.outpickup.PickupUpload;
import com.rallabex.sdwapp.outin.outpickup.contract.PickupItemContract;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PickupItemPresenter extends BasePresenter<PickupItemContract.View> implements PickupItemContract.Presenter {

    private Pickup doc;
    private List<PickupSlocationItem> items=null;
    private DaoSession session=MyApp.getInstance().getDaoSession();
    private PickupDao docDao=session.getPickupDao();
    PickupSlocationItemDao slocationItemDao = session.getPickupSlocationItemDao();
    PickupItemDao itemDao=session.getPickupItemDao();

    public PickupItemPresenter(PickupItemContract.View view) {
        super(view);
    }

    @Override
    public void init(Long docid) {
        doc=docDao.load(docid);
        updateView();
    }

    @Override
    public List<PickupSlocationItem> getItems() {
        // Open locations with status 0 sort first, then locations by value descending; the list
        // stays cached until getItems(true) clears it.
        if (items==null)
            items = slocationItemDao.queryBuilder().where(PickupSlocationItemDao.Properties.DocPid.eq(doc.getPid()))
                    .orderAsc(PickupSlocationItemDao.Properties.Status).orderDesc(PickupSlocationItemDao.Properties.Slocation).list();
        return items;
    }

    @Override
    public void upload() {
        // This local list of item rows shadows the field, which holds location rows; it is final
        // so the dialog callback can pass it on.
        final List<PickupItem> items = itemDao.queryBuilder().where(PickupItemDao.Properties.DocPid.eq(doc.getPid())).list();
        // With no item rows, only an error toast is shown and nothing is sent.
        if (items!=null&&items.size()>0){
            int cnt=0;
            // Counts cached location rows whose status is not 1; this needs getItems to have run
            // and every status to be non-null.
            for (PickupSlocationItem it : this.items) {
                if (it.getStatus().intValue()!=1){
                    cnt++;
                }
            }
            if (cnt>0){
                view.showMyDialog("确认上传", "存在还未\"未捡货\"的明细，是否确认上传？", new IBaseView.DialogCallback() {
                    @Override
                    public void success(DialogInterface dialog, int which) {
                        uploadHelp(items);
                        dialog.dismiss();
                    }

                    @Override
                    public void cancel(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }else{
                uploadHelp(items);
            }

        }else{
            UIUtils.ToastError("没有明细可上传");
        }
    }

    @Override
    public List<PickupSlocationItem> getItems(boolean refresh) {
        // Clearing the cache forces the next getItems to re-query.
        if (refresh){
            items=null;
            return getItems();
        }else{
            return getItems();
        }
    }

    private void uploadHelp(List<PickupItem> items) {
        final Dialog cdialog = UIUtils.createLoadingDialog(view.getContext(),"上传。。。");
        cdialog.show();
        final PickupUpload upload = new PickupUpload(doc,items);
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the subscriber can touch the dialog and the view.
        NetUtils.Send(upload.getURL(),upload.getData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UploadSubscriber(cdialog, new UploadSubscriber.Success() {
                    @Override
                    public void doit() {
                        // Upload status 1 is saved before submit starts, so the upload step stays
                        // recorded even if submit fails.
                        doc.setUpstatus((short)1);
                        docDao.save(doc);
                        submit();
                    }
                }));
    }
    private void submit(){
        final Dialog cdialog = UIUtils.createLoadingDialog(view.getContext(),"提交中。。。");
        cdialog.show();
        // Sends the submit request for this document's pid with the inherited user.
        NetUtils.SubmitWithMainThread(user,"M_OUT_PICKUP",doc.getPid())
                .subscribe(new Action1<PortalResult>() {
                    @Override
                    public void call(PortalResult s) {
                        // Only code 0 counts as success and sets document status 2; the loading
                        // dialog is dismissed on success, on failure and on error alike.
                        if (s.getCode()==0){
                            view.showsuccessdialog("提交成功",s.getMessage());
                            doc.setStatus((short)2);
                            docDao.save(doc);
                        }else{
                            view.showerrordialog("提交失败", s.getMessage());
                        }
                        cdialog.dismiss();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.showerrordialog("提交失败",throwable.getLocalizedMessage());
                        cdialog.dismiss();
                    }
                });
    }
    private void updateView(){
        view.setOutDocno(doc.getOutDocno());
        view.setDocNo(doc.getDoc_no());
    }
}
