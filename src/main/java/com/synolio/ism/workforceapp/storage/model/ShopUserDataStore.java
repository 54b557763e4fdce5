/*
 * Link row between a shop and a user, both held as boxed Long ids, so an unset link reads null.
 * BaseModel provides the persistence calls.
 */
package com.synolio.ism.workforceapp.storage.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class ShopUserDataStore extends BaseModel {

    private Long id;

    private Long idShop;

    private Long idUser;

    public ShopUserDataStore() {
    }

    /**
     * Sets only the two ids; the row id stays null, and nothing checks for a duplicate pair.
     */
    public ShopUserDataStore(Long idShop, Long idUser) {
        this.idShop = idShop;
        this.idUser = idUser;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getIdShop() {
        return idShop;
    }

    public void setIdShop(Long idShop) {
        this.idShop = idShop;
    }

    public Long getIdUser() {
        return idUser;
    }

    public void setIdUser(Long idUser) {
        this.idUser = idUser;
    }
}
