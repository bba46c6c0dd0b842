/*
 * Drives the target step of a YiKu transfer document, mirroring the move-out step: it holds the
 * document's lines at the current target location. Scans, quantity edits, deletions and location
 * changes become list, database and view updates. init must run first to load the target location
 * and its lines. A target location equal to the doc's move-out location is refused. update uploads
 * the doc together with the move-out lines given at construction and these target lines, and on
 * success marks the doc with status 1.
 */
package com.rallabex.sdwapp.chuwei.yiku.persenter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;

import com.rallabex.sdwapp.base.MyApp;
import com.rallabex.sdwapp.base.greendao.DaoSession;
import com.rallabex.sdwapp.base.greendao.PdtAlias;
import com.rallabex.sdwapp.base.greendao.PdtAliasDao;
import com.rallabex.sdwapp.base.greendao.StoreLocation;
import com.rallabex.sdwapp.base.greendao.StoreLocationDao;
import com.rallabex.sdwapp.base.greendao.YiKu;
import com.rallabex.sdwapp.base.greendao.YiKuDao;
import com.rallabex.sdwapp.base.greendao.YiKuItemFrom;
import com.rallabex.sdwapp.base.greendao.YiKuItemTo;
import com.rallabex.sdwapp.base.greendao.YiKuItemToDao;
import com.rallabex.sdwapp.base.mvp.BasePresenter;
import com.rallabex.sdwapp.base.mvp.IBaseView;
import com.rallabex.sdwapp.base.util.NetUtils;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.UIUtils;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.base.util.portal.UploadSubscriber;
import com.rallabex.sdwapp.chuwei.net.impl.YiKuUpload;
import com.rallabex.sdwapp.chuwei.yiku.contract.YKItemTwoContract;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class YKItemTwoPresenter
        extends BasePresenter<YKItemTwoContract.View>
        implements YKItemTwoContract.Presenter {

    /**
     * Target lines shown by the view, newest scan first; their positions are the ones passed to
     * the notify calls.
     */
    private List<YiKuItemTo> items = new ArrayList<>();
    private YiKu doc;
    private DaoSession session;
    private YiKuItemToDao itemDao;
    private StoreLocationDao storeLocationDao;
    private PdtAliasDao pdtAliasDao;
    /**
     * Current target location code; lines are saved and queried under this value.
     */
    private String storelocation;
    private YiKuDao docDao;
    /**
     * Move-out lines from the earlier step; they are read only when uploading.
     */
    private List<YiKuItemFrom> itemFroms;

    /**
     * itemFroms and the DAOs are kept only when doc is non-null.
     */
    public YKItemTwoPresenter(YKItemTwoContract.View view, YiKu doc, List<YiKuItemFrom> itemFroms) {
        super(view);
        this.doc = doc;
        if(doc != null){
            session = MyApp.getInstance().getDaoSession();
            itemDao = session.getYiKuItemToDao();
            storeLocationDao = session.getStoreLocationDao();
            pdtAliasDao = session.getPdtAliasDao();
            docDao = session.getYiKuDao();
            this.itemFroms = itemFroms;
        }
    }

    @Override
    public YiKu getDoc() {
        return doc;
    }

    @Override
    public void init() {
        storelocation = doc.getStorelocation_to();
        items = getItems(storelocation);
        view.setStorelocation(storelocation);
        // Passes the stored target total through Utils.toInt with 0 as fallback, so setDocTotQty
        // has a number to add to.
        doc.setTotqty_to(Utils.toInt(doc.getTotqty_to(), 0));
        view.setTotQty(doc.getTotqty_to());
    }

    @Override
    public List<YiKuItemTo> getItems() {
        return items;
    }

    @Override
    public List<YiKuItemTo> getItems(String storelocation) {
        // A null location is queried as the empty string.
        if(storelocation == null){
            storelocation = "";
        }
        return itemDao.queryBuilder().where(YiKuItemToDao.Properties.Doc_id.eq(doc.getId()))
                .where(YiKuItemToDao.Properties.Slocation.eq(storelocation)).list();
    }

    /**
     * Each scan adds one unit to the line for the resolved product at the target location,
     * creating that line at the top if it is missing. Example: two scans of one barcode give qty 2
     * on one line, raise totcnt_to by 1 and raise totqty_to by 2.
     */
    @Override
    public void addAliasno(String aliasno) {
        if(aliasno == null || (aliasno = aliasno.trim()).equals("")){
            view.aliasAddError(null);
            return;
        }

        // The trimmed location is stored back in the field before it is used in the query and on
        // new lines.
        if(storelocation == null || (storelocation = storelocation.trim()).equals("")){
            view.aliasAddError("请输入目标货位");
            return;
        }

        List<PdtAlias> aliases = PortalUtil.getAlias(pdtAliasDao, aliasno);
        if(aliases == null || aliases.size() <= 0){
            view.aliasAddError("条码【" + aliasno + "】不存在！");
            return;
        }

        // Lines are keyed by the first alias's no, so barcodes that resolve to the same no share
        // one line.
        String no = aliases.get(0).getNo();
        List<YiKuItemTo> exists = itemDao.queryBuilder()
                .where(YiKuItemToDao.Properties.Doc_id.eq(doc.getId()))
                .where(YiKuItemToDao.Properties.Slocation.eq(storelocation))
                .where(YiKuItemToDao.Properties.Aliasno.eq(no)).list();
        if(exists != null && exists.size() > 0){
            // existing line: increase the quantity and move it to the top
            YiKuItemTo yiKuItemTo = exists.get(0);
            yiKuItemTo.setQty(yiKuItemTo.getQty() + 1);
            int index = items.indexOf(yiKuItemTo);
            // Only a line below the top is moved; position 0 is refreshed in every case.
            if(index > 0){
                items.remove(index);
                items.add(0, yiKuItemTo);
                view.notifyItemMoved(index, 0);
            }
            view.notifyItemChanged(0);
        }else{
            YiKuItemTo yiKuItemTo = new YiKuItemTo();
            yiKuItemTo.setAliasno(no);
            yiKuItemTo.setSlocation(storelocation);
            yiKuItemTo.setDoc_id(doc.getId());
            yiKuItemTo.setCreatetime(new Date());
            yiKuItemTo.setQty(1);
            items.add(0, yiKuItemTo);
            view.notifyItemInsert(0);

            // The line count grows only when a new line is created.
            doc.setTotcnt_to(Utils.toInt(doc.getTotcnt_to(), 0) + 1);
        }

        setDocTotQty(1);

        // Saving the whole list inserts a new line or persists the incremented one in one
        // transaction.
        itemDao.saveInTx(items);
        view.aliasAddSuccess();

    }

    /**
     * The typed value is matched against Actlocation within the user's store, and the matching
     * row's code becomes the target location.
     */
    @Override
    public void setStorelocation(String storelocation) {
        if(storelocation == null ||
                (storelocation = storelocation.trim()).equals("") ||
                storelocation.equals(this.storelocation)){
            return;
        }

        long count = storeLocationDao.queryBuilder()
                .where(StoreLocationDao.Properties.Actlocation.eq(storelocation))
                .where(StoreLocationDao.Properties.Store_pid.eq(user.getStoreId()))
                .count();
        // Because of this check, the get(0) below always finds a row.
        if(count == 0){
            view.storelocationAddError("储位不存在！");
            return;
        }

        List<StoreLocation> storeLocations = storeLocationDao.queryBuilder()
                .where(StoreLocationDao.Properties.Actlocation.eq(storelocation))
                .where(StoreLocationDao.Properties.Store_pid.eq(user.getStoreId())).list();
        final String finalStorelocation = storeLocations.get(0).getCode();
        // The location's code is compared with the stored move-out location, which is a code too.
        if(finalStorelocation.equals(doc.getStorelocation_from())){
            view.storelocationAddError("目标储位【" + storelocation + "】不能和移除储位一致！");
            return;
        }
        // Lines are moved only after confirmation; with an empty list the change applies directly.
        if(items == null || items.size() == 0){
            saveStoreLocation(finalStorelocation);
        }else{
            view.showMyDialog("切换目标货位", "是否切换本次上架的目标货位", new IBaseView.DialogCallback(){

                @Override
                public void success(DialogInterface dialog, int which) {
                    saveStoreLocation(finalStorelocation);
                    dialog.dismiss();
                }

                @Override
                public void cancel(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Moves every current target line to the new code and records that code on the doc, so a later
     * init reloads the same lines.
     */
    private void saveStoreLocation(String finalStorelocation) {
        storelocation = finalStorelocation;

        for(YiKuItemTo item : items){
            item.setSlocation(finalStorelocation);
        }

        itemDao.updateInTx(items);
        doc.setStorelocation_to(finalStorelocation);
        docDao.update(doc);

        view.setStorelocation(finalStorelocation);
        view.storelocationAddSuccess();
    }

    /**
     * The index is captured when the dialog opens. On confirm, the line count drops by 1 and
     * totqty_to drops by the line's qty; for example, a line of 6 lowers the total by 6.
     */
    @Override
    public void del(final YiKuItemTo item) {
        final int index = items.indexOf(item);
        if(index >= 0){
            view.showMyDialog("删除明细", "是否删除：条码【" + item.getAliasno() + "】", new IBaseView.DialogCallback() {
                @Override
                public void success(DialogInterface dialog, int which) {
                    items.remove(index);
                    doc.setTotcnt_to(doc.getTotcnt_to() - 1);
                    setDocTotQty(item.getQty() * (-1));
                    itemDao.delete(item);
                    view.notifyItemRemoved(index);
                    dialog.dismiss();
                }

                @Override
                public void cancel(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Adjusts the total by new minus old before storing the new qty: going from 5 to 2 subtracts
     * 3. Lines not in items are ignored.
     */
    @Override
    public void modifyQty(YiKuItemTo item, int qty) {
        final int index = items.indexOf(item);
        if(index >= 0){
            setDocTotQty(qty - item.getQty());
            item.setQty(qty);
            itemDao.update(item);
            view.notifyItemChanged(index);
        }
    }

    /**
     * Refuses to upload while there are no target lines.
     */
    @Override
    public void update() {
        if(items == null || items.size() == 0){
            UIUtils.ToastError("请添加明细再上传！");
            return;
        }

        // The cast requires the view to be a Fragment, whose context hosts the loading dialog.
        final Dialog cdialog = UIUtils.createLoadingDialog(((Fragment)view).getContext(), "上传。。。");
        cdialog.show();
        // The upload combines the doc, the move-out lines and the target lines.
        YiKuUpload upload = new YiKuUpload(doc, itemFroms, items);
        // The request runs on an io thread and its result is delivered on the main thread, so the
        // success callback may touch the view; the loading dialog is handed to UploadSubscriber.
        NetUtils.Send(upload.getURL(), upload.getData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UploadSubscriber(cdialog, new UploadSubscriber.Success() {
                    @Override
                    public void doit() {
                        // Status 1 is set and saved only in the success callback.
                        doc.setStatus(1);
                        docDao.save(doc);
                        view.updateSuccess();
                    }
                }));
    }

    /**
     * Takes a signed delta, shows the new target total and saves the doc on every call.
     */
    private void setDocTotQty(int qty) {
        doc.setTotqty_to(doc.getTotqty_to() + qty);
        view.setTotQty(doc.getTotqty_to());
        docDao.save(doc);
    }

}
