/*
 * Drives the move-out step of a YiKu transfer document by holding the document's lines that sit at
 * the current move-out location. Barcode scans, quantity edits, deletions and location changes all
 * become changes to that list, the database and the view. init must run first, because it loads
 * the location and the lines that every other action reads. Each quantity change goes through
 * setDocTotQty, which keeps the doc's from-quantity total in step and saves the doc at once. The
 * doc's line count rises when a new line is created and falls when one is deleted.
 */
package com.rallabex.sdwapp.chuwei.yiku.persenter;

import android.content.DialogInterface;

import com.rallabex.sdwapp.base.MyApp;
import com.rallabex.sdwapp.base.greendao.DaoSession;
import com.rallabex.sdwapp.base.greendao.PdtAlias;
import com.rallabex.sdwapp.base.greendao.PdtAliasDao;
import com.rallabex.sdwapp.base.greendao.StoreLocation;
import com.rallabex.sdwapp.base.greendao.StoreLocationDao;
import com.rallabex.sdwapp.base.greendao.YiKu;
import com.rallabex.sdwapp.base.greendao.YiKuDao;
import com.rallabex.sdwapp.base.greendao.YiKuItemFrom;
import com.rallabex.sdwapp.base.greendao.YiKuItemFromDao;
import com.rallabex.sdwapp.base.mvp.BasePresenter;
import com.rallabex.sdwapp.base.mvp.IBaseView;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.chuwei.yiku.contract.YKItemOneContract;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class YKItemOnePresenter
        extends BasePresenter<YKItemOneContract.View>
        implements YKItemOneContract.Presenter {

    /**
     * Lines shown by the view, newest scan first; positions in this list are the positions passed
     * to the view's notify calls.
     */
    private List<YiKuItemFrom> items = new ArrayList<>();
    private YiKu doc;
    private DaoSession session;
    private YiKuItemFromDao itemDao;
    private StoreLocationDao storeLocationDao;
    private PdtAliasDao pdtAliasDao;
    /**
     * Current move-out location code; lines are saved and queried under this value.
     */
    private String storelocation;
    private YiKuDao docDao;

    /**
     * With a null doc the DAOs stay unset, so every method except getDoc needs a non-null doc.
     */
    public YKItemOnePresenter(YKItemOneContract.View view, YiKu doc) {
        super(view);
        this.doc = doc;
        if(doc != null){
            session = MyApp.getInstance().getDaoSession();
            itemDao = session.getYiKuItemFromDao();
            storeLocationDao = session.getStoreLocationDao();
            pdtAliasDao = session.getPdtAliasDao();
            docDao = session.getYiKuDao();
        }
    }

    @Override
    public YiKu getDoc() {
        return doc;
    }

    @Override
    public void init() {
        storelocation = doc.getStorelocation_from();
        items = getItems(storelocation);
        view.setStorelocation(storelocation);
        // Passes the stored total through Utils.toInt with 0 as fallback, so setDocTotQty always
        // has a number to add to.
        doc.setTotqty_from(Utils.toInt(doc.getTotqty_from(), 0));
        view.setTotQty(doc.getTotqty_from());
    }

    @Override
    public List<YiKuItemFrom> getItems() {
        return items;
    }

    @Override
    public List<YiKuItemFrom> getItems(String storelocation) {
        // A null location is queried as the empty string.
        if(storelocation == null){
            storelocation = "";
        }
        return itemDao.queryBuilder().where(YiKuItemFromDao.Properties.Doc_id.eq(doc.getId()))
                .where(YiKuItemFromDao.Properties.Slocation.eq(storelocation)).list();
    }

    /**
     * Each scan adds one unit: the line for the scanned product at the current location is either
     * incremented or created at the top. Example: scanning the same barcode three times gives one
     * line with qty 3, raises totcnt_from by 1 and raises totqty_from by 3.
     */
    @Override
    public void addAliasno(String aliasno) {
        if(aliasno == null || (aliasno = aliasno.trim()).equals("")){
            view.aliasAddError(null);
            return;
        }

        // The trimmed location is written back to the field, so the later query and the new line
        // use the trimmed value.
        if(storelocation == null || (storelocation = storelocation.trim()).equals("")){
            view.aliasAddError("请输入移出货位");
            return;
        }

        List<PdtAlias> aliases = PortalUtil.getAlias(pdtAliasDao, aliasno);
        if(aliases == null || aliases.size() <= 0){
            view.aliasAddError("条码【" + aliasno + "】不存在！");
            return;
        }

        // Lines are keyed by the first alias's no rather than the scanned text, so different
        // barcodes that resolve to the same no share a line.
        String no = aliases.get(0).getNo();
        List<YiKuItemFrom> exists = itemDao.queryBuilder()
                .where(YiKuItemFromDao.Properties.Doc_id.eq(doc.getId()))
                .where(YiKuItemFromDao.Properties.Slocation.eq(storelocation))
                .where(YiKuItemFromDao.Properties.Aliasno.eq(no)).list();
        if(exists != null && exists.size() > 0){
            // existing line: increase the quantity and move it to the top
            YiKuItemFrom yiKuItemFrom = exists.get(0);
            yiKuItemFrom.setQty(yiKuItemFrom.getQty() + 1);
            int index = items.indexOf(yiKuItemFrom);
            // A line already at position 0 is only refreshed; a line found further down is moved
            // to the top first, so the list and the view keep the same order.
            if(index > 0){
                items.remove(index);
                items.add(0, yiKuItemFrom);
                view.notifyItemMoved(index, 0);
            }
            view.notifyItemChanged(0);
        }else{
            YiKuItemFrom yiKuItemFrom = new YiKuItemFrom();
            yiKuItemFrom.setAliasno(no);
            yiKuItemFrom.setSlocation(storelocation);
            yiKuItemFrom.setDoc_id(doc.getId());
            yiKuItemFrom.setCreatetime(new Date());
            yiKuItemFrom.setQty(1);
            items.add(0, yiKuItemFrom);
            view.notifyItemInsert(0);

            // Only a new line raises the line count; a repeat scan changes only the quantity
            // total.
            doc.setTotcnt_from(Utils.toInt(doc.getTotcnt_from(), 0) + 1);
        }

        setDocTotQty(1);

        // Saving the whole list inserts a newly created line and persists an incremented one in
        // one transaction.
        itemDao.saveInTx(items);
        view.aliasAddSuccess();

    }

    /**
     * The typed value is matched against Actlocation within the user's store, and the matching
     * row's code, not the typed text, becomes the location.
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
        // With no lines there is nothing to move, so the change applies at once; otherwise the
        // user must confirm, because every line will be moved.
        if(items == null || items.size() == 0){
            saveStoreLocation(finalStorelocation);
        }else{
            view.showMyDialog("切换移出货位", "是否切换本次上架的移出货位", new IBaseView.DialogCallback(){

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
     * Moves every current line to the new code and then records the code on the doc, so a later
     * init finds the lines under the same location.
     */
    private void saveStoreLocation(String finalStorelocation) {
        storelocation = finalStorelocation;

        for(YiKuItemFrom item : items){
            item.setSlocation(finalStorelocation);
        }

        itemDao.updateInTx(items);
        doc.setStorelocation_from(finalStorelocation);
        docDao.update(doc);

        view.setStorelocation(finalStorelocation);
        view.storelocationAddSuccess();
    }

    /**
     * The index is taken when the dialog opens and is used when the dialog is confirmed. On
     * confirm, the line count drops by 1 and the quantity total drops by the line's qty; for
     * example, deleting a line of 4 lowers totqty_from by 4.
     */
    @Override
    public void del(final YiKuItemFrom item) {
        final int index = items.indexOf(item);
        if(index >= 0){
            view.showMyDialog("删除明细", "是否删除：条码【" + item.getAliasno() + "】", new IBaseView.DialogCallback() {
                @Override
                public void success(DialogInterface dialog, int which) {
                    items.remove(index);
                    doc.setTotcnt_from(doc.getTotcnt_from() - 1);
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
     * The total is adjusted by the difference before the line takes the new value, so changing a
     * line from 3 to 5 adds 2. Lines not in items are ignored.
     */
    @Override
    public void modifyQty(YiKuItemFrom item, int qty) {
        final int index = items.indexOf(item);
        if(index >= 0){
            setDocTotQty(qty - item.getQty());
            item.setQty(qty);
            itemDao.update(item);
            view.notifyItemChanged(index);
        }
    }

    /**
     * Takes a signed delta, shows the new total and saves the doc on every call.
     */
    private void setDocTotQty(int qty) {
        doc.setTotqty_from(doc.getTotqty_from() + qty);
        view.setTotQty(doc.getTotqty_from());
        docDao.save(doc);
    }

}
