/*
 * Column references for UserShopPeriodQueryModel, naming its userId, shopId and periodId long
 * columns for use in DBFlow query builders.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import com.raizlabs.android.dbflow.sql.language.property.LongProperty;

public final class UserShopPeriodQueryModel_QueryModel {
  public static final LongProperty userId = new LongProperty(UserShopPeriodQueryModel.class, "userId");

  public static final LongProperty shopId = new LongProperty(UserShopPeriodQueryModel.class, "shopId");

  public static final LongProperty periodId = new LongProperty(UserShopPeriodQueryModel.class, "periodId");
}
