/*
 * Builds one session over a single Database that owns a data access object for each of 41 entity
 * types and hands them out through getters. The constructor copies each DAO's config from the map
 * it is given and attaches an identity scope of the requested type. It then constructs the DAO on
 * that copy with this session as its owner. Last, it registers each DAO under its entity class so
 * that the inherited session-level operations can find it from an entity's class. clear() empties
 * every one of those per-session identity scopes, and the getters return the same DAO instances
 * for the life of the session.
 */
package com.rallabex.sdwapp.base.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.rallabex.sdwapp.base.greendao.UpdateRecord;
import com.rallabex.sdwapp.base.greendao.Params;
import com.rallabex.sdwapp.base.greendao.User;
import com.rallabex.sdwapp.base.greendao.PdtAlias;
import com.rallabex.sdwapp.base.greendao.Boxno;
import com.rallabex.sdwapp.base.greendao.StoreLocation;
import com.rallabex.sdwapp.base.greendao.Logs;
import com.rallabex.sdwapp.base.greendao.Teus;
import com.rallabex.sdwapp.base.greendao.Customer;
import com.rallabex.sdwapp.base.greendao.Emp;
import com.rallabex.sdwapp.base.greendao.Store;
import com.rallabex.sdwapp.base.greendao.SaleItem;
import com.rallabex.sdwapp.base.greendao.Sale;
import com.rallabex.sdwapp.base.greendao.AnJianDocItem;
import com.rallabex.sdwapp.base.greendao.AnJianDocSLocationItem;
import com.rallabex.sdwapp.base.greendao.AnJianDoc;
import com.rallabex.sdwapp.base.greendao.AnXiangDocItem;
import com.rallabex.sdwapp.base.greendao.AnXiangDocSLocationItem;
import com.rallabex.sdwapp.base.greendao.AnXiangDoc;
import com.rallabex.sdwapp.base.greendao.YiKuItemFrom;
import com.rallabex.sdwapp.base.greendao.YiKuItemTo;
import com.rallabex.sdwapp.base.greendao.YiKu;
import com.rallabex.sdwapp.base.greendao.AnJianDownItem;
import com.rallabex.sdwapp.base.greendao.AnJianDownSLocationItem;
import com.rallabex.sdwapp.base.greendao.AnJianDown;
import com.rallabex.sdwapp.base.greendao.PanDianItem;
import com.rallabex.sdwapp.base.greendao.PandianUnion;
import com.rallabex.sdwapp.base.greendao.PanDianShelfNo;
import com.rallabex.sdwapp.base.greendao.PanDianTeusItem;
import com.rallabex.sdwapp.base.greendao.PanDian;
import com.rallabex.sdwapp.base.greendao.MInItem;
import com.rallabex.sdwapp.base.greendao.MInTeusItem;
import com.rallabex.sdwapp.base.greendao.MIn;
import com.rallabex.sdwapp.base.greendao.MOutItem;
import com.rallabex.sdwapp.base.greendao.MOutSlocation;
import com.rallabex.sdwapp.base.greendao.MOutSLocationItem;
import com.rallabex.sdwapp.base.greendao.MOutTeusItem;
import com.rallabex.sdwapp.base.greendao.MOut;
import com.rallabex.sdwapp.base.greendao.PickupItem;
import com.rallabex.sdwapp.base.greendao.PickupSlocationItem;
import com.rallabex.sdwapp.base.greendao.Pickup;

import com.rallabex.sdwapp.base.greendao.UpdateRecordDao;
import com.rallabex.sdwapp.base.greendao.ParamsDao;
import com.rallabex.sdwapp.base.greendao.UserDao;
import com.rallabex.sdwapp.base.greendao.PdtAliasDao;
import com.rallabex.sdwapp.base.greendao.BoxnoDao;
import com.rallabex.sdwapp.base.greendao.StoreLocationDao;
import com.rallabex.sdwapp.base.greendao.LogsDao;
import com.rallabex.sdwapp.base.greendao.TeusDao;
import com.rallabex.sdwapp.base.greendao.CustomerDao;
import com.rallabex.sdwapp.base.greendao.EmpDao;
import com.rallabex.sdwapp.base.greendao.StoreDao;
import com.rallabex.sdwapp.base.greendao.SaleItemDao;
import com.rallabex.sdwapp.base.greendao.SaleDao;
import com.rallabex.sdwapp.base.greendao.AnJianDocItemDao;
import com.rallabex.sdwapp.base.greendao.AnJianDocSLocationItemDao;
import com.rallabex.sdwapp.base.greendao.AnJianDocDao;
import com.rallabex.sdwapp.base.greendao.AnXiangDocItemDao;
import com.rallabex.sdwapp.base.greendao.AnXiangDocSLocationItemDao;
import com.rallabex.sdwapp.base.greendao.AnXiangDocDao;
import com.rallabex.sdwapp.base.greendao.YiKuItemFromDao;
import com.rallabex.sdwapp.base.greendao.YiKuItemToDao;
import com.rallabex.sdwapp.base.greendao.YiKuDao;
import com.rallabex.sdwapp.base.greendao.AnJianDownItemDao;
import com.rallabex.sdwapp.base.greendao.AnJianDownSLocationItemDao;
import com.rallabex.sdwapp.base.greendao.AnJianDownDao;
import com.rallabex.sdwapp.base.greendao.PanDianItemDao;
import com.rallabex.sdwapp.base.greendao.PandianUnionDao;
import com.rallabex.sdwapp.base.greendao.PanDianShelfNoDao;
import com.rallabex.sdwapp.base.greendao.PanDianTeusItemDao;
import com.rallabex.sdwapp.base.greendao.PanDianDao;
import com.rallabex.sdwapp.base.greendao.MInItemDao;
import com.rallabex.sdwapp.base.greendao.MInTeusItemDao;
import com.rallabex.sdwapp.base.greendao.MInDao;
import com.rallabex.sdwapp.base.greendao.MOutItemDao;
import com.rallabex.sdwapp.base.greendao.MOutSlocationDao;
import com.rallabex.sdwapp.base.greendao.MOutSLocationItemDao;
import com.rallabex.sdwapp.base.greendao.MOutTeusItemDao;
import com.rallabex.sdwapp.base.greendao.MOutDao;
import com.rallabex.sdwapp.base.greendao.PickupItemDao;
import com.rallabex.sdwapp.base.greendao.PickupSlocationItemDao;
import com.rallabex.sdwapp.base.greendao.PickupDao;


/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * There is one config per DAO, each a copy private to this session, and it carries the
     * identity scope built in the constructor, so entities cached in one session do not appear in
     * another session built from the same map.
     */
    private final DaoConfig updateRecordDaoConfig;
    private final DaoConfig paramsDaoConfig;
    private final DaoConfig userDaoConfig;
    private final DaoConfig pdtAliasDaoConfig;
    private final DaoConfig boxnoDaoConfig;
    private final DaoConfig storeLocationDaoConfig;
    private final DaoConfig logsDaoConfig;
    private final DaoConfig teusDaoConfig;
    private final DaoConfig customerDaoConfig;
    private final DaoConfig empDaoConfig;
    private final DaoConfig storeDaoConfig;
    private final DaoConfig saleItemDaoConfig;
    private final DaoConfig saleDaoConfig;
    private final DaoConfig anJianDocItemDaoConfig;
    private final DaoConfig anJianDocSLocationItemDaoConfig;
    private final DaoConfig anJianDocDaoConfig;
    private final DaoConfig anXiangDocItemDaoConfig;
    private final DaoConfig anXiangDocSLocationItemDaoConfig;
    private final DaoConfig anXiangDocDaoConfig;
    private final DaoConfig yiKuItemFromDaoConfig;
    private final DaoConfig yiKuItemToDaoConfig;
    private final DaoConfig yiKuDaoConfig;
    private final DaoConfig anJianDownItemDaoConfig;
    private final DaoConfig anJianDownSLocationItemDaoConfig;
    private final DaoConfig anJianDownDaoConfig;
    private final DaoConfig panDianItemDaoConfig;
    private final DaoConfig pandianUnionDaoConfig;
    private final DaoConfig panDianShelfNoDaoConfig;
    private final DaoConfig panDianTeusItemDaoConfig;
    private final DaoConfig panDianDaoConfig;
    private final DaoConfig mInItemDaoConfig;
    private final DaoConfig mInTeusItemDaoConfig;
    private final DaoConfig mInDaoConfig;
    private final DaoConfig mOutItemDaoConfig;
    private final DaoConfig mOutSlocationDaoConfig;
    private final DaoConfig mOutSLocationItemDaoConfig;
    private final DaoConfig mOutTeusItemDaoConfig;
    private final DaoConfig mOutDaoConfig;
    private final DaoConfig pickupItemDaoConfig;
    private final DaoConfig pickupSlocationItemDaoConfig;
    private final DaoConfig pickupDaoConfig;

    /**
     * These are the DAOs this session hands out, one per entity type, each built on the matching
     * config above; they are final and set once in the constructor, so a getter returns the same
     * object on every call.
     */
    private final UpdateRecordDao updateRecordDao;
    private final ParamsDao paramsDao;
    private final UserDao userDao;
    private final PdtAliasDao pdtAliasDao;
    private final BoxnoDao boxnoDao;
    private final StoreLocationDao storeLocationDao;
    private final LogsDao logsDao;
    private final TeusDao teusDao;
    private final CustomerDao customerDao;
    private final EmpDao empDao;
    private final StoreDao storeDao;
    private final SaleItemDao saleItemDao;
    private final SaleDao saleDao;
    private final AnJianDocItemDao anJianDocItemDao;
    private final AnJianDocSLocationItemDao anJianDocSLocationItemDao;
    private final AnJianDocDao anJianDocDao;
    private final AnXiangDocItemDao anXiangDocItemDao;
    private final AnXiangDocSLocationItemDao anXiangDocSLocationItemDao;
    private final AnXiangDocDao anXiangDocDao;
    private final YiKuItemFromDao yiKuItemFromDao;
    private final YiKuItemToDao yiKuItemToDao;
    private final YiKuDao yiKuDao;
    private final AnJianDownItemDao anJianDownItemDao;
    private final AnJianDownSLocationItemDao anJianDownSLocationItemDao;
    private final AnJianDownDao anJianDownDao;
    private final PanDianItemDao panDianItemDao;
    private final PandianUnionDao pandianUnionDao;
    private final PanDianShelfNoDao panDianShelfNoDao;
    private final PanDianTeusItemDao panDianTeusItemDao;
    private final PanDianDao panDianDao;
    private final MInItemDao mInItemDao;
    private final MInTeusItemDao mInTeusItemDao;
    private final MInDao mInDao;
    private final MOutItemDao mOutItemDao;
    private final MOutSlocationDao mOutSlocationDao;
    private final MOutSLocationItemDao mOutSLocationItemDao;
    private final MOutTeusItemDao mOutTeusItemDao;
    private final MOutDao mOutDao;
    private final PickupItemDao pickupItemDao;
    private final PickupSlocationItemDao pickupSlocationItemDao;
    private final PickupDao pickupDao;

    /**
     * db is the database every DAO shares through the base class, and type sets the identity scope
     * each DAO gets. daoConfigMap must hold a config for each of the 41 DAO classes; a missing
     * entry makes get return null, the clone call then throws NullPointerException, and no session
     * is built.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base session keeps db for its own operations, such as runInTx, which runs a block
        // inside a transaction on this database.
        super(db);

        // Each config is cloned rather than used directly so that the identity scope set on the
        // next line belongs to this session alone; the map's entry is not modified and can seed
        // further sessions.
        updateRecordDaoConfig = daoConfigMap.get(UpdateRecordDao.class).clone();
        // initIdentityScope must run before the DAO is constructed below, because the DAO's base
        // constructor reads the scope from its config. With IdentityScopeType.None no scope is
        // created and each load builds a fresh entity; with Session, repeated loads of one key in
        // this session return the same object.
        updateRecordDaoConfig.initIdentityScope(type);

        paramsDaoConfig = daoConfigMap.get(ParamsDao.class).clone();
        paramsDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        pdtAliasDaoConfig = daoConfigMap.get(PdtAliasDao.class).clone();
        pdtAliasDaoConfig.initIdentityScope(type);

        // Boxno rows are keyed by the Long _id, so with a session scope, loading the same _id
        // twice yields one Boxno object until clear() runs.
        boxnoDaoConfig = daoConfigMap.get(BoxnoDao.class).clone();
        boxnoDaoConfig.initIdentityScope(type);

        storeLocationDaoConfig = daoConfigMap.get(StoreLocationDao.class).clone();
        storeLocationDaoConfig.initIdentityScope(type);

        logsDaoConfig = daoConfigMap.get(LogsDao.class).clone();
        logsDaoConfig.initIdentityScope(type);

        teusDaoConfig = daoConfigMap.get(TeusDao.class).clone();
        teusDaoConfig.initIdentityScope(type);

        // The same copy-then-scope pair applies to CustomerDao; its Customer key is also the Long
        // _id, and pid, code and name play no part in identity.
        customerDaoConfig = daoConfigMap.get(CustomerDao.class).clone();
        customerDaoConfig.initIdentityScope(type);

        empDaoConfig = daoConfigMap.get(EmpDao.class).clone();
        empDaoConfig.initIdentityScope(type);

        storeDaoConfig = daoConfigMap.get(StoreDao.class).clone();
        storeDaoConfig.initIdentityScope(type);

        saleItemDaoConfig = daoConfigMap.get(SaleItemDao.class).clone();
        saleItemDaoConfig.initIdentityScope(type);

        saleDaoConfig = daoConfigMap.get(SaleDao.class).clone();
        saleDaoConfig.initIdentityScope(type);

        anJianDocItemDaoConfig = daoConfigMap.get(AnJianDocItemDao.class).clone();
        anJianDocItemDaoConfig.initIdentityScope(type);

        anJianDocSLocationItemDaoConfig = daoConfigMap.get(AnJianDocSLocationItemDao.class).clone();
        anJianDocSLocationItemDaoConfig.initIdentityScope(type);

        anJianDocDaoConfig = daoConfigMap.get(AnJianDocDao.class).clone();
        anJianDocDaoConfig.initIdentityScope(type);

        anXiangDocItemDaoConfig = daoConfigMap.get(AnXiangDocItemDao.class).clone();
        anXiangDocItemDaoConfig.initIdentityScope(type);

        anXiangDocSLocationItemDaoConfig = daoConfigMap.get(AnXiangDocSLocationItemDao.class).clone();
        anXiangDocSLocationItemDaoConfig.initIdentityScope(type);

        anXiangDocDaoConfig = daoConfigMap.get(AnXiangDocDao.class).clone();
        anXiangDocDaoConfig.initIdentityScope(type);

        yiKuItemFromDaoConfig = daoConfigMap.get(YiKuItemFromDao.class).clone();
        yiKuItemFromDaoConfig.initIdentityScope(type);

        yiKuItemToDaoConfig = daoConfigMap.get(YiKuItemToDao.class).clone();
        yiKuItemToDaoConfig.initIdentityScope(type);

        yiKuDaoConfig = daoConfigMap.get(YiKuDao.class).clone();
        yiKuDaoConfig.initIdentityScope(type);

        anJianDownItemDaoConfig = daoConfigMap.get(AnJianDownItemDao.class).clone();
        anJianDownItemDaoConfig.initIdentityScope(type);

        anJianDownSLocationItemDaoConfig = daoConfigMap.get(AnJianDownSLocationItemDao.class).clone();
        anJianDownSLocationItemDaoConfig.initIdentityScope(type);

        anJianDownDaoConfig = daoConfigMap.get(AnJianDownDao.class).clone();
        anJianDownDaoConfig.initIdentityScope(type);

        panDianItemDaoConfig = daoConfigMap.get(PanDianItemDao.class).clone();
        panDianItemDaoConfig.initIdentityScope(type);

        pandianUnionDaoConfig = daoConfigMap.get(PandianUnionDao.class).clone();
        pandianUnionDaoConfig.initIdentityScope(type);

        panDianShelfNoDaoConfig = daoConfigMap.get(PanDianShelfNoDao.class).clone();
        panDianShelfNoDaoConfig.initIdentityScope(type);

        panDianTeusItemDaoConfig = daoConfigMap.get(PanDianTeusItemDao.class).clone();
        panDianTeusItemDaoConfig.initIdentityScope(type);

        panDianDaoConfig = daoConfigMap.get(PanDianDao.class).clone();
        panDianDaoConfig.initIdentityScope(type);

        mInItemDaoConfig = daoConfigMap.get(MInItemDao.class).clone();
        mInItemDaoConfig.initIdentityScope(type);

        mInTeusItemDaoConfig = daoConfigMap.get(MInTeusItemDao.class).clone();
        mInTeusItemDaoConfig.initIdentityScope(type);

        mInDaoConfig = daoConfigMap.get(MInDao.class).clone();
        mInDaoConfig.initIdentityScope(type);

        mOutItemDaoConfig = daoConfigMap.get(MOutItemDao.class).clone();
        mOutItemDaoConfig.initIdentityScope(type);

        mOutSlocationDaoConfig = daoConfigMap.get(MOutSlocationDao.class).clone();
        mOutSlocationDaoConfig.initIdentityScope(type);

        mOutSLocationItemDaoConfig = daoConfigMap.get(MOutSLocationItemDao.class).clone();
        mOutSLocationItemDaoConfig.initIdentityScope(type);

        mOutTeusItemDaoConfig = daoConfigMap.get(MOutTeusItemDao.class).clone();
        mOutTeusItemDaoConfig.initIdentityScope(type);

        mOutDaoConfig = daoConfigMap.get(MOutDao.class).clone();
        mOutDaoConfig.initIdentityScope(type);

        pickupItemDaoConfig = daoConfigMap.get(PickupItemDao.class).clone();
        pickupItemDaoConfig.initIdentityScope(type);

        pickupSlocationItemDaoConfig = daoConfigMap.get(PickupSlocationItemDao.class).clone();
        pickupSlocationItemDaoConfig.initIdentityScope(type);

        // This is the last of the 41 copy-then-scope pairs, so every config is ready before the
        // first DAO below is constructed.
        pickupDaoConfig = daoConfigMap.get(PickupDao.class).clone();
        pickupDaoConfig.initIdentityScope(type);

        // Each DAO is built on this session's copy of its config and given this session, so the
        // identity scope that DAO uses is the one set up above for this session.
        updateRecordDao = new UpdateRecordDao(updateRecordDaoConfig, this);
        paramsDao = new ParamsDao(paramsDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);
        pdtAliasDao = new PdtAliasDao(pdtAliasDaoConfig, this);
        // The config handed to each DAO must be the one cloned from that same DAO class's map
        // entry, as boxnoDaoConfig is here for BoxnoDao, because a config carries its table's
        // name, columns and key property.
        boxnoDao = new BoxnoDao(boxnoDaoConfig, this);
        storeLocationDao = new StoreLocationDao(storeLocationDaoConfig, this);
        logsDao = new LogsDao(logsDaoConfig, this);
        teusDao = new TeusDao(teusDaoConfig, this);
        // CustomerDao gets the session through its two-argument constructor; its one-argument form
        // takes only a config and leaves the DAO without a session.
        customerDao = new CustomerDao(customerDaoConfig, this);
        empDao = new EmpDao(empDaoConfig, this);
        storeDao = new StoreDao(storeDaoConfig, this);
        saleItemDao = new SaleItemDao(saleItemDaoConfig, this);
        saleDao = new SaleDao(saleDaoConfig, this);
        anJianDocItemDao = new AnJianDocItemDao(anJianDocItemDaoConfig, this);
        anJianDocSLocationItemDao = new AnJianDocSLocationItemDao(anJianDocSLocationItemDaoConfig, this);
        anJianDocDao = new AnJianDocDao(anJianDocDaoConfig, this);
        anXiangDocItemDao = new AnXiangDocItemDao(anXiangDocItemDaoConfig, this);
        anXiangDocSLocationItemDao = new AnXiangDocSLocationItemDao(anXiangDocSLocationItemDaoConfig, this);
        anXiangDocDao = new AnXiangDocDao(anXiangDocDaoConfig, this);
        yiKuItemFromDao = new YiKuItemFromDao(yiKuItemFromDaoConfig, this);
        yiKuItemToDao = new YiKuItemToDao(yiKuItemToDaoConfig, this);
        yiKuDao = new YiKuDao(yiKuDaoConfig, this);
        anJianDownItemDao = new AnJianDownItemDao(anJianDownItemDaoConfig, this);
        anJianDownSLocationItemDao = new AnJianDownSLocationItemDao(anJianDownSLocationItemDaoConfig, this);
        anJianDownDao = new AnJianDownDao(anJianDownDaoConfig, this);
        panDianItemDao = new PanDianItemDao(panDianItemDaoConfig, this);
        pandianUnionDao = new PandianUnionDao(pandianUnionDaoConfig, this);
        panDianShelfNoDao = new PanDianShelfNoDao(panDianShelfNoDaoConfig, this);
        panDianTeusItemDao = new PanDianTeusItemDao(panDianTeusItemDaoConfig, this);
        panDianDao = new PanDianDao(panDianDaoConfig, this);
        mInItemDao = new MInItemDao(mInItemDaoConfig, this);
        mInTeusItemDao = new MInTeusItemDao(mInTeusItemDaoConfig, this);
        mInDao = new MInDao(mInDaoConfig, this);
        mOutItemDao = new MOutItemDao(mOutItemDaoConfig, this);
        mOutSlocationDao = new MOutSlocationDao(mOutSlocationDaoConfig, this);
        mOutSLocationItemDao = new MOutSLocationItemDao(mOutSLocationItemDaoConfig, this);
        mOutTeusItemDao = new MOutTeusItemDao(mOutTeusItemDaoConfig, this);
        mOutDao = new MOutDao(mOutDaoConfig, this);
        pickupItemDao = new PickupItemDao(pickupItemDaoConfig, this);
        pickupSlocationItemDao = new PickupSlocationItemDao(pickupSlocationItemDaoConfig, this);
        pickupDao = new PickupDao(pickupDaoConfig, this);

        // registerDao maps each entity class to its DAO in the base session, which lets inherited
        // calls such as insert(entity) or load(Customer.class, key) pick the DAO from the class.
        // If an entity class is left unregistered, those calls fail, though its getter still
        // works.
        registerDao(UpdateRecord.class, updateRecordDao);
        registerDao(Params.class, paramsDao);
        registerDao(User.class, userDao);
        registerDao(PdtAlias.class, pdtAliasDao);
        // Boxno objects passed to the session's generic insert, update or delete are routed to
        // boxnoDao and so to the BOXNO table.
        registerDao(Boxno.class, boxnoDao);
        registerDao(StoreLocation.class, storeLocationDao);
        registerDao(Logs.class, logsDao);
        registerDao(Teus.class, teusDao);
        // A Customer handed to the session is stored through customerDao in the CUSTOMER table.
        registerDao(Customer.class, customerDao);
        registerDao(Emp.class, empDao);
        registerDao(Store.class, storeDao);
        registerDao(SaleItem.class, saleItemDao);
        registerDao(Sale.class, saleDao);
        registerDao(AnJianDocItem.class, anJianDocItemDao);
        registerDao(AnJianDocSLocationItem.class, anJianDocSLocationItemDao);
        registerDao(AnJianDoc.class, anJianDocDao);
        registerDao(AnXiangDocItem.class, anXiangDocItemDao);
        registerDao(AnXiangDocSLocationItem.class, anXiangDocSLocationItemDao);
        registerDao(AnXiangDoc.class, anXiangDocDao);
        registerDao(YiKuItemFrom.class, yiKuItemFromDao);
        registerDao(YiKuItemTo.class, yiKuItemToDao);
        registerDao(YiKu.class, yiKuDao);
        registerDao(AnJianDownItem.class, anJianDownItemDao);
        registerDao(AnJianDownSLocationItem.class, anJianDownSLocationItemDao);
        registerDao(AnJianDown.class, anJianDownDao);
        registerDao(PanDianItem.class, panDianItemDao);
        registerDao(PandianUnion.class, pandianUnionDao);
        registerDao(PanDianShelfNo.class, panDianShelfNoDao);
        registerDao(PanDianTeusItem.class, panDianTeusItemDao);
        registerDao(PanDian.class, panDianDao);
        registerDao(MInItem.class, mInItemDao);
        registerDao(MInTeusItem.class, mInTeusItemDao);
        registerDao(MIn.class, mInDao);
        registerDao(MOutItem.class, mOutItemDao);
        registerDao(MOutSlocation.class, mOutSlocationDao);
        registerDao(MOutSLocationItem.class, mOutSLocationItemDao);
        registerDao(MOutTeusItem.class, mOutTeusItemDao);
        registerDao(MOut.class, mOutDao);
        registerDao(PickupItem.class, pickupItemDao);
        registerDao(PickupSlocationItem.class, pickupSlocationItemDao);
        // This is the final registration; once the constructor returns, each of the 41 entity
        // classes resolves to exactly one DAO.
        registerDao(Pickup.class, pickupDao);
    }
    
    /**
     * Empties every identity scope held by the 41 configs, so entities cached earlier are
     * forgotten and the next load of a key builds a new object from the database. Objects callers
     * already hold stay as they are but are not returned by later loads. When the session was
     * built with IdentityScopeType.None the configs have no scope and each call does nothing.
     */
    public void clear() {
        // Clearing goes through the config, which holds the session's scope; the DAO reads from
        // that same scope object, so it sees the empty cache at once.
        updateRecordDaoConfig.clearIdentityScope();
        paramsDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
        pdtAliasDaoConfig.clearIdentityScope();
        // Drops the cached Boxno objects, so a row changed in BOXNO by other means is read fresh
        // on the next load.
        boxnoDaoConfig.clearIdentityScope();
        storeLocationDaoConfig.clearIdentityScope();
        logsDaoConfig.clearIdentityScope();
        teusDaoConfig.clearIdentityScope();
        customerDaoConfig.clearIdentityScope();
        empDaoConfig.clearIdentityScope();
        storeDaoConfig.clearIdentityScope();
        saleItemDaoConfig.clearIdentityScope();
        saleDaoConfig.clearIdentityScope();
        anJianDocItemDaoConfig.clearIdentityScope();
        anJianDocSLocationItemDaoConfig.clearIdentityScope();
        anJianDocDaoConfig.clearIdentityScope();
        anXiangDocItemDaoConfig.clearIdentityScope();
        anXiangDocSLocationItemDaoConfig.clearIdentityScope();
        anXiangDocDaoConfig.clearIdentityScope();
        yiKuItemFromDaoConfig.clearIdentityScope();
        yiKuItemToDaoConfig.clearIdentityScope();
        yiKuDaoConfig.clearIdentityScope();
        anJianDownItemDaoConfig.clearIdentityScope();
        anJianDownSLocationItemDaoConfig.clearIdentityScope();
        anJianDownDaoConfig.clearIdentityScope();
        panDianItemDaoConfig.clearIdentityScope();
        pandianUnionDaoConfig.clearIdentityScope();
        panDianShelfNoDaoConfig.clearIdentityScope();
        panDianTeusItemDaoConfig.clearIdentityScope();
        panDianDaoConfig.clearIdentityScope();
        mInItemDaoConfig.clearIdentityScope();
        mInTeusItemDaoConfig.clearIdentityScope();
        mInDaoConfig.clearIdentityScope();
        mOutItemDaoConfig.clearIdentityScope();
        mOutSlocationDaoConfig.clearIdentityScope();
        mOutSLocationItemDaoConfig.clearIdentityScope();
        mOutTeusItemDaoConfig.clearIdentityScope();
        mOutDaoConfig.clearIdentityScope();
        pickupItemDaoConfig.clearIdentityScope();
        pickupSlocationItemDaoConfig.clearIdentityScope();
        // This is the last scope to be cleared; the order of these calls does not matter, because
        // each one touches only its own config's scope.
        pickupDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the DAO fixed in the constructor and never null, since every DAO field
     * is final and assigned before the constructor ends; callers can keep the returned reference
     * for the session's lifetime.
     */
    public UpdateRecordDao getUpdateRecordDao() {
        return updateRecordDao;
    }

    public ParamsDao getParamsDao() {
        return paramsDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public PdtAliasDao getPdtAliasDao() {
        return pdtAliasDao;
    }

    /**
     * BoxnoDao's createTable and dropTable are static and need no session, while reads and writes
     * through the instance returned here use this session's Boxno scope.
     */
    public BoxnoDao getBoxnoDao() {
        return boxnoDao;
    }

    public StoreLocationDao getStoreLocationDao() {
        return storeLocationDao;
    }

    public LogsDao getLogsDao() {
        return logsDao;
    }

    public TeusDao getTeusDao() {
        return teusDao;
    }

    /**
     * Returns the CustomerDao registered for Customer; queries built on it, such as a QueryBuilder
     * over CustomerDao.Properties.Name, run against this session's database.
     */
    public CustomerDao getCustomerDao() {
        return customerDao;
    }

    public EmpDao getEmpDao() {
        return empDao;
    }

    public StoreDao getStoreDao() {
        return storeDao;
    }

    public SaleItemDao getSaleItemDao() {
        return saleItemDao;
    }

    public SaleDao getSaleDao() {
        return saleDao;
    }

    public AnJianDocItemDao getAnJianDocItemDao() {
        return anJianDocItemDao;
    }

    public AnJianDocSLocationItemDao getAnJianDocSLocationItemDao() {
        return anJianDocSLocationItemDao;
    }

    public AnJianDocDao getAnJianDocDao() {
        return anJianDocDao;
    }

    public AnXiangDocItemDao getAnXiangDocItemDao() {
        return anXiangDocItemDao;
    }

    public AnXiangDocSLocationItemDao getAnXiangDocSLocationItemDao() {
        return anXiangDocSLocationItemDao;
    }

    public AnXiangDocDao getAnXiangDocDao() {
        return anXiangDocDao;
    }

    public YiKuItemFromDao getYiKuItemFromDao() {
        return yiKuItemFromDao;
    }

    public YiKuItemToDao getYiKuItemToDao() {
        return yiKuItemToDao;
    }

    public YiKuDao getYiKuDao() {
        return yiKuDao;
    }

    public AnJianDownItemDao getAnJianDownItemDao() {
        return anJianDownItemDao;
    }

    public AnJianDownSLocationItemDao getAnJianDownSLocationItemDao() {
        return anJianDownSLocationItemDao;
    }

    public AnJianDownDao getAnJianDownDao() {
        return anJianDownDao;
    }

    public PanDianItemDao getPanDianItemDao() {
        return panDianItemDao;
    }

    public PandianUnionDao getPandianUnionDao() {
        return pandianUnionDao;
    }

    public PanDianShelfNoDao getPanDianShelfNoDao() {
        return panDianShelfNoDao;
    }

    public PanDianTeusItemDao getPanDianTeusItemDao() {
        return panDianTeusItemDao;
    }

    public PanDianDao getPanDianDao() {
        return panDianDao;
    }

    public MInItemDao getMInItemDao() {
        return mInItemDao;
    }

    public MInTeusItemDao getMInTeusItemDao() {
        return mInTeusItemDao;
    }

    public MInDao getMInDao() {
        return mInDao;
    }

    public MOutItemDao getMOutItemDao() {
        return mOutItemDao;
    }

    public MOutSlocationDao getMOutSlocationDao() {
        return mOutSlocationDao;
    }

    public MOutSLocationItemDao getMOutSLocationItemDao() {
        return mOutSLocationItemDao;
    }

    public MOutTeusItemDao getMOutTeusItemDao() {
        return mOutTeusItemDao;
    }

    public MOutDao getMOutDao() {
        return mOutDao;
    }

    public PickupItemDao getPickupItemDao() {
        return pickupItemDao;
    }

    public PickupSlocationItemDao getPickupSlocationItemDao() {
        return pickupSlocationItemDao;
    }

    /**
     * This is the last getter; like the others it does no lookup, and getDao(Pickup.class) on the
     * base session returns this same object.
     */
    public PickupDao getPickupDao() {
        return pickupDao;
    }

}
