/*
 * Serializable record of one line: a storage location, an alias number, a quantity, a creation
 * time and a long doc_id, with plain getters and setters. No serialVersionUID is declared, so Java
 * computes one from the class shape, and changing fields changes it, which affects reading
 * previously serialized forms.
 */
package com.rallabex.sdwapp.base.greendao;

import java.io.Serializable;
import java.util.Date;

public class AnJianDocItem implements Serializable
{

    /**
     * Boxed Long, so it is null until assigned by a constructor or setId.
     */
    private Long id;
    private String storelocation;
    private String aliasno;
    /**
     * Boxed Integer that may be null; a caller unboxing it then throws NullPointerException.
     */
    private Integer qty;
    private Date createtime;
    /**
     * Primitive long, so the no-argument and id-only constructors leave it 0 while the boxed
     * fields stay null.
     */
    private long doc_id;

    public AnJianDocItem()
    {
    }

    public AnJianDocItem(Long id)
    {
        this.id = id;
    }

    /**
     * Assigns every field exactly as given, with no checks or defaults.
     */
    public AnJianDocItem(Long id, String storelocation, String aliasno, Integer qty, Date createtime, long doc_id)
    {
        this.id = id;
        this.storelocation = storelocation;
        this.aliasno = aliasno;
        this.qty = qty;
        this.createtime = createtime;
        this.doc_id = doc_id;
    }

    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public String getStorelocation()
    {
        return storelocation;
    }

    public void setStorelocation(String storelocation)
    {
        this.storelocation = storelocation;
    }

    public String getAliasno()
    {
        return aliasno;
    }

    public void setAliasno(String aliasno)
    {
        this.aliasno = aliasno;
    }

    public Integer getQty()
    {
        return qty;
    }

    public void setQty(Integer qty)
    {
        this.qty = qty;
    }

    public Date getCreatetime()
    {
        return createtime;
    }

    public void setCreatetime(Date createtime)
    {
        this.createtime = createtime;
    }

    public long getDoc_id()
    {
        return doc_id;
    }

    public void setDoc_id(long doc_id)
    {
        this.doc_id = doc_id;
    }

}
