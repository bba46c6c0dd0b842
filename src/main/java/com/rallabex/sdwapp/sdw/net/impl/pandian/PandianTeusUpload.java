/*
 * Supplies the table name, the procedure name and the row list that PdaUpload.BaseBean uses to
 * upload a count document made of scanned boxes and products. Each row is a Bean that carries the
 * document's portal id, a shelf number, a box or alias number, a quantity and a type flag.
 */
package com.rallabex.sdwapp.sdw.net.impl.pandian;

import com.rallabex.sdwapp.base.greendao.PanDian;
import com.rallabex.sdwapp.base.greendao.PanDianItem;
import com.rallabex.sdwapp.base.greendao.PanDianTeusItem;
import com.rallabex.sdwapp.base.net.impl.PdaUpload;
import com.rallabex.sdwapp.base.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PandianTeusUpload extends PdaUpload.BaseBean
{

	private PanDian doc;

	private List<PanDianTeusItem> items;
	private Map<String, List<PanDianItem>> datas;

	class Bean
	{
		private long docid;
		private String sheftno;
		private String no;
		private int qty;
		private int type;//类型1是箱码 0是商品

		public Bean(long docid, String sheftno, String NO, int qty)
		{
			this(docid, sheftno, NO, qty, 0);
		}

		public Bean(long docid, String sheftno, String NO, int qty, int type)
		{
			this.docid = docid;
			this.sheftno = sheftno;
			this.no = NO;
			this.qty = qty;
			this.type = type;
		}

		public long getDocid()
		{
			return docid;
		}

		public void setDocid(long docid)
		{
			this.docid = docid;
		}

		public String getSheftno()
		{
			return sheftno;
		}

		public void setSheftno(String sheftno)
		{
			this.sheftno = sheftno;
		}

		public String getNo()
		{
			return no;
		}

		public void setNo(String no)
		{
			this.no = no;
		}

		public int getQty()
		{
			return qty;
		}

		public void setQty(int qty)
		{
			this.qty = qty;
		}

		public int getType()
		{
			return type;
		}

		public void setType(int type)
		{
			this.type = type;
		}
	}

	public PandianTeusUpload(PanDian doc, Map<String, List<PanDianItem>> datas, List<PanDianTeusItem> items)
	{
		this.doc = doc;
		this.items = items;
		this.datas = datas;
	}

	@Override
	protected String tablename()
	{
		return "pda_pandianteus_upload";
	}

	/**
	 * Box rows come first, each with an empty shelf number and type 1. Then, for each shelf key in
	 * datas, there is one type 0 row per item, with that shelf number and the item's alias number.
	 * Null lists are skipped, so when both inputs are null the result is an empty list.
	 */
	@Override
	protected List<Object> getDatas()
	{
		List<Object> rdatas = new ArrayList<>();
		if (items != null)
		{
			int len = items.size();
			Bean bean = null;
			for (int i = 0; i < len; i++)
			{
				PanDianTeusItem item = items.get(i);
				bean = new Bean(doc.getPortalid(), "", item.getTeusno(), item.getQty(), 1);
				rdatas.add(bean);
			}
		}
		if (datas != null)
		{
			for (String key : datas.keySet())
			{
				List<PanDianItem> items = datas.get(key);
				if (items != null)
				{
					final int length = items.size();
					PanDianItem item = null;
					for (int i = 0; i < length; i++)
					{
						item = items.get(i);
						// The quantity is converted with Utils.toInt, and the four-argument
						// constructor sets the type to 0.
						Bean bean = new Bean(doc.getPortalid(), key, item.getAliasno(), Utils.toInt(item.getQty()));
						rdatas.add(bean);
					}
				}
			}
		}


		return rdatas;
	}

	@Override
	protected String procedure()
	{

		return "pda$pandianteusupload";
	}

}
