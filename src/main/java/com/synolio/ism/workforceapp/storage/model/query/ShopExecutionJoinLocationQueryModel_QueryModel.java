/*
 * Column references for ShopExecutionJoinLocationQueryModel, used in DBFlow select, where and
 * order clauses. id, userId, shopId and date are long columns, latitude and longitude are double
 * columns, and executionCode and sourceType are text.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import com.raizlabs.android.dbflow.sql.language.property.DoubleProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class ShopExecutionJoinLocationQueryModel_QueryModel {
  public static final LongProperty id = new LongProperty(ShopExecutionJoinLocationQueryModel.class, "id");

  public static final LongProperty userId = new LongProperty(ShopExecutionJoinLocationQueryModel.class, "userId");

  public static final LongProperty shopId = new LongProperty(ShopExecutionJoinLocationQueryModel.class, "shopId");

  public static final LongProperty date = new LongProperty(ShopExecutionJoinLocationQueryModel.class, "date");

  /**
   * Coordinates use the double-typed DoubleProperty, which matches the adapter: it stores 0.0
   * rather than null when a coordinate is missing.
   */
  public static final DoubleProperty latitude = new DoubleProperty(ShopExecutionJoinLocationQueryModel.class, "latitude");

  public static final DoubleProperty longitude = new DoubleProperty(ShopExecutionJoinLocationQueryModel.class, "longitude");

  public static final Property<String> executionCode = new Property<String>(ShopExecutionJoinLocationQueryModel.class, "executionCode");

  public static final Property<String> sourceType = new Property<String>(ShopExecutionJoinLocationQueryModel.class, "sourceType");
}
