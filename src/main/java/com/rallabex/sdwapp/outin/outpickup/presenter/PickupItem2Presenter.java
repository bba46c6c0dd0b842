/*
 * Drives scanning for one storage location of a pickup document. init loads the document and that
 * location's summary row, and getItems caches the location's item rows. Each accepted scan or
 * manual edit changes one item's scanned quantity, saves it, notifies the view by position and
 * recomputes the summary's scanned total from the cached list. dochecked marks the location
 * finished.
 */
package com.rallabex.sdwapp.outin.outpickup.presenter;

import android.text.TextUtils;

import com.rallabex.sdwapp.base.MyApp;
import com.rallabex.sdwapp.base.greendao.DaoSession;
import com.rallabex.sdwapp.base.greendao.PdtAlias;
import com.rallabex.sdwapp.base.greendao.PdtAliasDao;
import com.rallabex.sdwapp.base.greendao.Pickup;
import com.rallabex.sdwapp.base.greendao.PickupDao;
import com.rallabex.sdwapp.base.greendao.PickupItem;
import com.rallabex.sdwapp.base.greendao.PickupItemDao;
import com.rallabex.sdwapp.base.greendao.PickupSlocationItem;
import com.rallabex.sdwapp.base.greendao.PickupSlocationItemDao;
import com.rallabex.sdwapp.base.mvp.BasePresenter;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.outin.outpickup.contract.PickupItem2Contract;
import com.rallabex.sdwapp.outin.utils.OutInUtils;

import java.util.List;

public class PickupItem2Presenter extends BasePresenter<PickupItem2Contract.View> implements PickupItem2Contract.Presenter {
    private Pickup doc;
    private List<PickupItem> items=null;

    private String slocation;
    private PickupSlocationItem slocationItem;

    private DaoSession session = MyApp.getInstance().getDaoSession();
    private PickupDao docDao= session.getPickupDao();
    PickupItemDao itemDao= session.getPickupItemDao();
    private PdtAliasDao pdtAliasDao = session.getPdtAliasDao();
    private PickupSlocationItemDao slocationItemDao = session.getPickupSlocationItemDao();

    public PickupItem2Presenter(PickupItem2Contract.View view) {
        super(view);
    }

    @Override
    public void init(Long docid,String slocation) {
        this.doc= docDao.load(docid);
        this.slocation=slocation;
        // get(0) throws when no summary row matches this document and location.
        this.slocationItem =slocationItemDao.queryBuilder().where(PickupSlocationItemDao.Properties.DocPid.eq(doc.getPid()))
                .where(PickupSlocationItemDao.Properties.Slocation.eq(slocation)).limit(1).list().get(0);
    }

    @Override
    public List<PickupItem> getItems() {
        // The list is queried once and reused; addAliasno and modifyQty search and reorder this
        // same list, so getItems must run before them.
        if (this.items==null)
            this.items = itemDao.queryBuilder().where(PickupItemDao.Properties.DocPid.eq(doc.getPid())).where(PickupItemDao.Properties.Slocation.eq(slocation)).list();
        return this.items;
    }

    @Override
    public PickupSlocationItem getSlocationItem() {
        return slocationItem;
    }

    @Override
    public boolean checkQty() {
        // Integer equals: qty 5 with scanned 5 gives true, scanned null or 4 gives false, and a
        // null qty is false.
        return (this.slocationItem.getQty()!=null&&this.slocationItem.getQty().equals(this.slocationItem.getQtyscan()));
    }

    @Override
    public void addAliasno(String aliasno) {
        if (aliasno==null) return;
        aliasno=aliasno.trim();
        if (TextUtils.isEmpty(aliasno)) return;

        List<PdtAlias> skus = PortalUtil.getAlias(pdtAliasDao,aliasno);
        if (skus.size()>0){
            PdtAlias sku = skus.get(0);
            List<PickupItem> openItems = itemDao.queryBuilder().where(PickupItemDao.Properties.DocPid.eq(doc.getPid())).where(PickupItemDao.Properties.Slocation.eq(slocation))
                    .where(PickupItemDao.Properties.Aliasno.eq(sku.getNo())).limit(1).list();
            if (openItems.size()>0){
                PickupItem item = openItems.get(0);
                // Assumes the stored scanned count is not null; a scan adds exactly one, so 2
                // becomes 3.
                int newQty = item.getQtyscan().intValue()+1;
                // If the check rejects the new count, nothing is changed or saved here.
                if (OutInUtils.checkPickupItemQty(view.getContext(),item,newQty)){
                    item.setQtyscan(newQty);
                    int oldIndex = items.indexOf(item);
                    // A scanned item moves to the top: at index 3 it is removed, reinserted at 0
                    // and reported as moved from 3 to 0, then row 0 is refreshed; an item already
                    // at index 0 only gets the refresh.
                    if (oldIndex>0){
                        items.remove(oldIndex);
                        items.add(0,item);
                        view.notifyItemMoved(oldIndex,0);
                    }
                    itemDao.save(item);
                    view.notifyItemChanged(0);
                    updateSlocationQtyscan();
                    view.addAliasSuccess();
                }
            }else{
                view.addAliasError("条码【"+aliasno+"】在明细中不存在！");
            }
        }else{
            view.addAliasError("条码【"+aliasno+"】不存在！");
        }


    }

    @Override
    public void modifyQty(PickupItem item,int qtyScan) {
        int index = items.indexOf(item);
        if (index>=0&&OutInUtils.checkPickupItemQty(view.getContext(),item,qtyScan)){
            item.setQtyscan(qtyScan);
            // Uses update rather than save, so the item must already be stored; an item not in the
            // cached list is ignored.
            itemDao.update(item);
            view.notifyItemChanged(index);
            updateSlocationQtyscan();
        }
    }

    @Override
    public void dochecked() {
        //完成时更新完成状态
        this.slocationItem.setStatus(1);
        // Status 1 is what the list screen shows with the checked row layout and sorts after open
        // locations.
        slocationItemDao.update(this.slocationItem);
    }

    private void updateSlocationQtyscan(){
        int totqty = 0;
        for (PickupItem item : items) {
            // Sums the cached items, passing 0 as toInt's default; counts 2, 0 and 3 total 5,
            // which replaces the summary's scanned value rather than adding to it.
            totqty+= Utils.toInt(item.getQtyscan(),0);
        }
        slocationItem.setQtyscan(totqty);
        slocationItemDao.saveInTx(slocationItem);
    }
}
