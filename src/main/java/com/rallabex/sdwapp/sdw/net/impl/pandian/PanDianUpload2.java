/*
 * Builds the single request that uploads a whole count document in one call. It sends the
 * document's id, number and counting person, this device's id, and every item of every shelf with
 * its alias portal id, alias number and quantity. The request goes to the URL resolved for
 * PdaPandianUpdate2 and uses the email and sign of the User read from AppCache under "user" at
 * construction.
 */
package com.rallabex.sdwapp.sdw.net.impl.pandian;

import com.rallabex.sdwapp.base.MyApp;
import com.rallabex.sdwapp.base.greendao.PanDian;
import com.rallabex.sdwapp.base.greendao.PanDianItem;
import com.rallabex.sdwapp.base.greendao.User;
import com.rallabex.sdwapp.base.util.AppCache;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.base.util.portal.PortalParam;
import com.rallabex.sdwapp.base.util.portal.Tra;
import com.rallabex.sdwapp.sdw.bean.PanDianBeanUpload;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PanDianUpload2
{

	protected User sysUser;
	private String URL = PortalUtil.getUrl("PdaPandianUpdate2");
	private PanDian doc;
	private Map<String, List<PanDianItem>> items;

	public PanDianUpload2(PanDian panDian, Map<String, List<PanDianItem>> items)
	{
		this.doc = panDian;
		this.items = items;
		sysUser = (User) AppCache.get("user");
	}

	public String getURL()
	{
		return URL;
	}

	public PortalParam getData()
	{
		PanDianBeanUpload bean = new PanDianBeanUpload();

		bean.setDocid(Utils.toInt(doc.getPortalid()));
		bean.setDocno(doc.getDocno());
		bean.setDeviceid(Utils.getSzImei(MyApp.getInstance().getApplicationContext()));
		bean.setPersion(doc.getPersion());
		// Map keys are shelf numbers, and each item is added under its own key, so the same
		// product on two shelves gives two entries.
		for (String key : items.keySet())
		{
			List<PanDianItem> pitems = items.get(key);
			for (int i = 0; i < pitems.size(); i++)
			{
				bean.addItem(key, Utils.toInt(pitems.get(i).getAlias_portalid()), pitems.get(i).getAliasno(), pitems.get(i).getQty());
			}
		}
		Tra tra = new Tra("pandian", bean);
		List<Tra> ts = new ArrayList<>();
		ts.add(tra);
		PortalParam pp = new PortalParam(sysUser.getEmail(), sysUser.getSign(), ts);
		pp.setTimeout(15000);
		return pp;
	}
}
