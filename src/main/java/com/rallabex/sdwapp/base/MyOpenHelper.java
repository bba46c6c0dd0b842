/*
 * Opens the greenDAO database and, when the schema version changes, hands each listed DAO table to
 * MigrationHelper. The tables then take the new schema while their existing rows are carried over.
 * Table creation comes from DaoMaster.OpenHelper; only the upgrade path is replaced here. The
 * constructor just forwards the name and cursor factory to the parent, so the caller chooses the
 * database file name.
 */
package com.rallabex.sdwapp.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.rallabex.sdwapp.base.greendao.AnJianDocDao;
import com.rallabex.sdwapp.base.greendao.AnJianDocItemDao;
import com.rallabex.sdwapp.base.greendao.AnJianDocSLocationItemDao;
import com.rallabex.sdwapp.base.greendao.AnJianDownDao;
import com.rallabex.sdwapp.base.greendao.AnJianDownItemDao;
import com.rallabex.sdwapp.base.greendao.AnJianDownSLocationItemDao;
import com.rallabex.sdwapp.base.greendao.AnXiangDocDao;
import com.rallabex.sdwapp.base.greendao.AnXiangDocItemDao;
import com.rallabex.sdwapp.base.greendao.AnXiangDocSLocationItemDao;
import com.rallabex.sdwapp.base.greendao.BoxnoDao;
import com.rallabex.sdwapp.base.greendao.CustomerDao;
import com.rallabex.sdwapp.base.greendao.DaoMaster;
import com.rallabex.sdwapp.base.greendao.EmpDao;
import com.rallabex.sdwapp.base.greendao.LogsDao;
import com.rallabex.sdwapp.base.greendao.MInDao;
import com.rallabex.sdwapp.base.greendao.MInItemDao;
import com.rallabex.sdwapp.base.greendao.MInTeusItemDao;
import com.rallabex.sdwapp.base.greendao.MOutDao;
import com.rallabex.sdwapp.base.greendao.MOutItemDao;
import com.rallabex.sdwapp.base.greendao.MOutSLocationItemDao;
import com.rallabex.sdwapp.base.greendao.MOutSlocationDao;
import com.rallabex.sdwapp.base.greendao.MOutTeusItemDao;
import com.rallabex.sdwapp.base.greendao.PanDianDao;
import com.rallabex.sdwapp.base.greendao.PanDianItemDao;
import com.rallabex.sdwapp.base.greendao.PanDianShelfNoDao;
import com.rallabex.sdwapp.base.greendao.PanDianTeusItemDao;
import com.rallabex.sdwapp.base.greendao.PandianUnionDao;
import com.rallabex.sdwapp.base.greendao.ParamsDao;
import com.rallabex.sdwapp.base.greendao.PdtAliasDao;
import com.rallabex.sdwapp.base.greendao.PickupDao;
import com.rallabex.sdwapp.base.greendao.PickupItemDao;
import com.rallabex.sdwapp.base.greendao.PickupSlocationItemDao;
import com.rallabex.sdwapp.base.greendao.SaleDao;
import com.rallabex.sdwapp.base.greendao.SaleItemDao;
import com.rallabex.sdwapp.base.greendao.StoreDao;
import com.rallabex.sdwapp.base.greendao.StoreLocationDao;
import com.rallabex.sdwapp.base.greendao.TeusDao;
import com.rallabex.sdwapp.base.greendao.UpdateRecordDao;
import com.rallabex.sdwapp.base.greendao.UserDao;
import com.rallabex.sdwapp.base.greendao.YiKuDao;
import com.rallabex.sdwapp.base.greendao.YiKuItemFromDao;
import com.rallabex.sdwapp.base.greendao.YiKuItemToDao;

public class MyOpenHelper extends DaoMaster.OpenHelper {

	/**
	 * name is the database file name; factory may be null to use the default cursor.
	 */
	public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
		super(context, name, factory);
	}

	/**
	 * Runs the same full migration for any oldVersion/newVersion pair. The numbers are not
	 * consulted, so a jump over several versions is handled in one pass.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// MigrationHelper copies each table's rows to a temporary table, drops the table and
		// recreates it from its DAO, then copies back the columns both schemas share. A table
		// whose DAO is not in this list is not migrated, so any new entity DAO has to be added
		// here.
		MigrationHelper.migrate(db,
				MInDao.class,
				MInItemDao.class,
				MOutDao.class,
				MOutItemDao.class,
				MOutSlocationDao.class,
				MOutSLocationItemDao.class,
				PanDianDao.class,
				PanDianItemDao.class,
				PandianUnionDao.class,
				PanDianShelfNoDao.class,
				UserDao.class,
				ParamsDao.class,
				UpdateRecordDao.class,
				LogsDao.class,
				CustomerDao.class,
				PdtAliasDao.class,
				StoreLocationDao.class,
				BoxnoDao.class,
				TeusDao.class,
				StoreDao.class,
				EmpDao.class,
				AnJianDocDao.class,
				AnJianDocItemDao.class,
				AnXiangDocDao.class,
				AnXiangDocItemDao.class,
				AnJianDownDao.class,
				AnJianDownItemDao.class,
				SaleDao.class,
				SaleItemDao.class,
				YiKuDao.class,
				YiKuItemFromDao.class,
				YiKuItemToDao.class,
				PanDianTeusItemDao.class,MOutTeusItemDao.class,
				MInTeusItemDao.class,
				AnJianDocSLocationItemDao.class,
				AnXiangDocSLocationItemDao.class,
				AnJianDownSLocationItemDao.class,
				PickupItemDao.class,
				PickupSlocationItemDao.class,
				PickupDao.class);
	}
}
