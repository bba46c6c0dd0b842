/*
 * Keeps scan data for one outbound document in local greenDAO tables: the storage locations
 * recorded for the document, and the goods rows scanned into the current location. setSlocation
 * checks a location code against the document's store, records it if it is new, and loads that
 * location's rows through updateItem(String); addAlias then adds one unit per scanned barcode, and
 * checkOut limits the total over all locations of the document to the quantity in the outbound
 * lines. Every change is saved at once, and the refreshed list and the total from updateTot are
 * pushed to the view. upload sends only the current location's rows and marks the document as
 * uploaded on success.
 */
package com.rallabex.sdwapp.outin.chuku.presenter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.rallabex.sdwapp.base.MyApp;
import com.rallabex.sdwapp.base.greendao.DaoSession;
import com.rallabex.sdwapp.base.greendao.MOut;
import com.rallabex.sdwapp.base.greendao.MOutDao;
import com.rallabex.sdwapp.base.greendao.MOutItem;
import com.rallabex.sdwapp.base.greendao.MOutItemDao;
import com.rallabex.sdwapp.base.greendao.MOutSLocationItem;
import com.rallabex.sdwapp.base.greendao.MOutSLocationItemDao;
import com.rallabex.sdwapp.base.greendao.MOutSlocation;
import com.rallabex.sdwapp.base.greendao.MOutSlocationDao;
import com.rallabex.sdwapp.base.greendao.PdtAlias;
import com.rallabex.sdwapp.base.greendao.PdtAliasDao;
import com.rallabex.sdwapp.base.greendao.StoreLocationDao;
import com.rallabex.sdwapp.base.mvp.BasePresenter;
import com.rallabex.sdwapp.base.mvp.IBaseView;
import com.rallabex.sdwapp.base.util.NetUtils;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.UIUtils;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.base.util.portal.UploadSubscriber;
import com.rallabex.sdwapp.outin.chuku.contract.CWOutItemContract;
import com.rallabex.sdwapp.outin.net.impl.moutcw.MOutCWUpload;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CWOutItemPresenter extends BasePresenter<CWOutItemContract.View> implements CWOutItemContract.Presenter {
    private final static String TAG = CWOutItemPresenter.class.getSimpleName();
    private DaoSession session;
    private MOut doc;
    private MOutDao docDao;
    private MOutSLocationItemDao sLocationItemDao;
    private MOutItemDao itemDao;
    private StoreLocationDao storeLocationDao;
    private MOutSlocationDao slocationDao;
    private PdtAliasDao pdtAliasDao;
    /**
     * Rows of the current location only; updateItem(String) replaces this list, while addAlias and
     * updateItem(item, qty) change it in place and then call the no-argument notify.
     */
    private List<MOutSLocationItem> sLocationItems = new ArrayList<>(); //明细列表
    /**
     * Locations recorded for this document; filled from the database in the constructor and added
     * to by setSlocation.
     */
    private List<MOutSlocation> slocations = new ArrayList<>();
    /**
     * Code of the current location; it is null until one is chosen and again after the current one
     * is deleted, and addAlias rejects scans while it is null or blank.
     */
    private String storelocation;

    public CWOutItemPresenter(CWOutItemContract.View view, MOut doc) {
        super(view);
        this.doc = doc;
        session = MyApp.getInstance().getDaoSession();
        docDao = session.getMOutDao();
        sLocationItemDao = session.getMOutSLocationItemDao();
        itemDao = session.getMOutItemDao();
        storeLocationDao = session.getStoreLocationDao();
        slocationDao = session.getMOutSlocationDao();
        pdtAliasDao = session.getPdtAliasDao();
        // Loading the saved locations here lets a reopened document show the locations it already
        // has.
        slocations = slocationDao.queryBuilder().where(
                MOutSlocationDao.Properties.Doc_id.eq(doc.getId()))
                .list();
    }

    @Override
    public void setSlocation(String slocation) {
        // Null or blank input returns without any message to the view.
        if (slocation != null) {
            String trimmed = slocation.trim();
            if (!trimmed.equals("")) {
                // The code must exist as a location of the document's store, matched on the
                // trimmed code and the document's store id.
                long count = storeLocationDao.queryBuilder()
                        .where(StoreLocationDao.Properties.Code.eq(trimmed))
                        .where(StoreLocationDao.Properties.Store_pid.eq(doc.getStoreId()))
                        .count();
                if (count != 0) {
                    //判断有没有
                    count = slocationDao.queryBuilder()
                            .where(MOutSlocationDao.Properties.Doc_id.eq(doc.getId()))
                            .where(MOutSlocationDao.Properties.Slocation.eq(trimmed))
                            .count();
                    if (count != 0) { //存在
                        // A location already recorded for the document is only switched to, not
                        // saved again.
                        updateItem(trimmed);
                    } else { //不存在
                        MOutSlocation slocationobj = new MOutSlocation();
                        slocationobj.setSlocation(trimmed);
                        slocationobj.setDoc_id(doc.getId());
                        slocations.add(slocationobj);
                        // saveInTx saves every entry in slocations: the new one is inserted, and
                        // the ones already stored are saved again.
                        slocationDao.saveInTx(slocations);
                        updateItem(slocationobj.getSlocation());
                    }
                    // The tag 1 marks the location input, matching the 1 passed with the error
                    // below; addAlias uses 2.
                    view.showSuccess(1);
                } else {
                    view.showErrorMsg(1, "储位【" + trimmed + "】不存在!");
                }
            }
        }
    }

    @Override
    public List<MOutSLocationItem> getItems() {
        return sLocationItems;
    }

    @Override
    public void updateItem(String location) {
        storelocation = location;
        // Rows are reread from the database for this document and location, so the list reflects
        // saved quantities; for example, switching to a location with rows of quantity 2 and 3
        // shows those two rows and a total of 5.
        sLocationItems = sLocationItemDao.queryBuilder()
                .where(MOutSLocationItemDao.Properties.Doc_id.eq(doc.getId()))
                .where(MOutSLocationItemDao.Properties.Slocation.eq(storelocation))
                .list();
        view.setStoreLocation(location);
        view.notifyDataSetChanged(sLocationItems);
        updateTot();
    }

    @Override
    public List<MOutSlocation> getSlocations() {
        return slocations;
    }

    @Override
    public void addAlias(String aliasno) {
        if (aliasno != null) {
            String trimmed = aliasno.trim();
            if (!TextUtils.isEmpty(trimmed)) {
                // Without a current location, the view gets tag 2 with a null message.
                if (storelocation != null && !TextUtils.isEmpty(storelocation.trim())) {
                    // If the barcode matches more than one alias, only the first match is used.
                    List<PdtAlias> skus = PortalUtil.getAlias(pdtAliasDao, trimmed);
                    if (skus.size() > 0) {
                        // The limit is checked for one more unit before anything changes, so a
                        // rejected scan leaves the data as it was; checkOut has already shown its
                        // own message, and this second message with tag 2 follows it.
                        if(!checkOut(skus.get(0).getNo(),1)){
                            view.showErrorMsg(2,"请维护好储位！");
                            return;
                        }
                        PdtAlias sku = skus.get(0);
                        // The existing row is found in the database by document, location and
                        // alias number, not in the in-memory list.
                        List<MOutSLocationItem> items = sLocationItemDao.queryBuilder()
                                .where(MOutSLocationItemDao.Properties.Doc_id.eq(doc.getId()))
                                .where(MOutSLocationItemDao.Properties.Slocation.eq(storelocation))
                                .where(MOutSLocationItemDao.Properties.Aliasno.eq(sku.getNo()))
                                .limit(1)
                                .list();
                        if (items.size() > 0) {
                            MOutSLocationItem item = items.get(0);
                            item.setQty(item.getQty() + 1);
                            int index = sLocationItems.indexOf(item);
                            // The scanned row moves to the front: with the list [A, B, C],
                            // scanning C (index 2) gives [C, A, B]; index 0 (already first) and -1
                            // (not in the list) both skip the move.
                            if (index > 0) { //避免无效操作
                                sLocationItems.remove(index);
                                sLocationItems.add(0, item);
                            }
                        } else { //插入
                            MOutSLocationItem item = new MOutSLocationItem();
                            item.setQty(1);
                            item.setSlocation(storelocation);
                            item.setDoc_id(doc.getId());
                            item.setAlias_portalid(sku.getPortalid());
                            item.setAliasno(sku.getNo());
                            item.setCreatetime(new Date());
                            sLocationItems.add(0, item);
                        }
                        // Saves every row of the current location, inserting a new row and
                        // updating the changed quantity.
                        sLocationItemDao.saveInTx(sLocationItems);
                        view.notifyDataSetChanged();
                        updateTot();
                        view.showSuccess(2);
                    } else {
                        view.showErrorMsg(2, "条码【" + trimmed + "】不存在！");
                    }
                } else {
                    view.showErrorMsg(2, null);
                }
            }
        }
    }

    /**
     * Returns false and shows a message when the alias has no outbound line for this document, or
     * when saved location quantities plus qty would go over the line quantity; qty may be negative
     * when a quantity is lowered.
     */
    private boolean checkOut(String aliasno, int qty) {
        boolean result = true;
        List<MOutItem> items = itemDao.queryBuilder()
                .where(MOutItemDao.Properties.Doc_portalid.eq(doc.getPortalid()))
                .where(MOutItemDao.Properties.Aliasno.eq(aliasno))
                .limit(1)
                .list();
        Log.i(TAG, "checkOut: "+new Gson().toJson(items));
        if (items.size() > 0) {
            MOutItem item = items.get(0);
            // The sum covers all locations of this document, and IFNULL turns "no rows" into 0.
            String sql = " select IFNULL(sum(qty),0) from MOUT_SLOCATION_ITEM where doc_id = ? and aliasno = ? ";
            int sumqty = 0;
            Cursor cursor = session.getDatabase().rawQuery(sql, new String[]{doc.getId()+"", aliasno});
            if (cursor.moveToNext()) {
                sumqty = cursor.getInt(0);
            }
            cursor.close();
            Log.i(TAG, "checkOut: "+sumqty);
            sumqty += qty;
            // Example: the line quantity is 5 and the saved sum is 4; adding 1 gives 5 and passes,
            // but a further unit gives 6 and is rejected.
            if (item.getQty() < sumqty) {
                view.showErrorMsg("扫描数量不能超过明细数量！");
                result = false;
            }

        } else {
            view.showErrorMsg("条码【" + aliasno + "】在出库明细中不存在！");
            result = false;
        }
        return result;
    }

    @Override
    public void removeSlocation(final MOutSlocation item) {
        if (item != null) {
            // Nothing is deleted unless the user confirms in the dialog.
            view.showMyDialog("删除货架", "将会删除货架下的商品明细，确定删除？", new IBaseView.DialogCallback() {
                @Override
                public void success(DialogInterface dialog, int which) {
                    // The location rows and their goods rows of this document and code are deleted.
                    slocationDao.queryBuilder().where(MOutSlocationDao.Properties.Doc_id.eq(doc.getId()))
                            .where(MOutSlocationDao.Properties.Slocation.eq(item.getSlocation()))
                            .buildDelete()
                            .executeDeleteWithoutDetachingEntities();
                    sLocationItemDao.queryBuilder().where(MOutSLocationItemDao.Properties.Doc_id.eq(doc.getId()))
                            .where(MOutSLocationItemDao.Properties.Slocation.eq(item.getSlocation()))
                            .buildDelete()
                            .executeDeleteWithoutDetachingEntities();
                    // The location list is reread after the delete so it matches the database.
                    slocations = slocationDao.queryBuilder()
                            .where(MOutSlocationDao.Properties.Doc_id.eq(doc.getId()))
                            .list();
                    // If the current location was removed and others remain, the first remaining
                    // one becomes current. If none remain, no location is current.
                    if (item.getSlocation().equals(storelocation) && !slocations.isEmpty()) {
                        // setSlocation checks the code against the store again and reports success
                        // with tag 1 through the view.
                        setSlocation(slocations.get(0).getSlocation());
                    } else if (item.getSlocation().equals(storelocation)) {
                        storelocation = null;
                        sLocationItems = new ArrayList<>();
                        view.setStoreLocation("");
                        view.notifyDataSetChanged(sLocationItems);
                        updateTot();
                    }
                    // Removing a location other than the current one leaves the current rows and
                    // total as they are.
                    view.sLocationNotifyDataSetChanged(slocations);
                    dialog.dismiss();
                }

                @Override
                public void cancel(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void saveIsAuto(boolean checked) {
        // Both setters save the shared doc object at once, so the switch state and the remark
        // persist without a separate save step.
        doc.setIsauto(checked);
        docDao.save(doc);
    }

    @Override
    public void saveRemark(String remark) {
        doc.setRemark(remark);
        docDao.save(doc);
    }

    @Override
    public boolean updateItem(MOutSLocationItem item, int qty) {
        Log.i(TAG, "updateItem: "+new Gson().toJson(item));
        if (qty > 0) {
            // checkOut gets only the change: a row saved with quantity 3 set to 5 checks 2 more
            // units against the saved sum, which already includes the 3.
            if(!checkOut(item.getAliasno(),qty-item.getQty())){
                return false;
            }
            item.setQty(qty);
            sLocationItemDao.save(item);
        } else {
            sLocationItemDao.delete(item);
            sLocationItems.remove(item);
        }
        view.notifyDataSetChanged();
        updateTot();
        return true;
    }

    @Override
    public void upload() {
        // Only rows of the current location are checked and sent, not those of other locations of
        // the document.
        if(sLocationItems==null||sLocationItems.size()==0){
            view.showErrorMsg("请添加明细再上传！");
            return;
        }
        Dialog cdialog = UIUtils.createLoadingDialog(view.getContext(), "上传。。。");
        cdialog.show();
        //上传
        MOutCWUpload upload = new MOutCWUpload(doc, sLocationItems);
        // The request runs on the IO scheduler, and its result is handled on the main thread,
        // where the loading dialog and the success callback run.
        NetUtils.Send(upload.getURL(), upload.getData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UploadSubscriber(cdialog, new UploadSubscriber.Success() {
                    @Override
                    public void doit() {
                        // The upload status is set to 1 and saved only when the success callback
                        // runs.
                        doc.setUpstatus((short) 1);
                        docDao.save(doc);
                    }
                }));
    }

    /**
     * Sums the quantities of the current location's rows and shows the result; with no list it
     * shows 0.
     */
    private void updateTot() {
        if (sLocationItems != null) {
            int qty = 0;
            for (int i = 0; i < sLocationItems.size(); i++) {
                qty += Utils.toInt(sLocationItems.get(i).getQty(), 0);
            }
            view.setTotQtyout(qty);
        } else {
            view.setTotQtyout(0);
        }
    }
}
