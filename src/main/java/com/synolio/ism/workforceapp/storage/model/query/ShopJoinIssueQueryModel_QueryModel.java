/*
 * Column references for ShopJoinIssueQueryModel, one for each field the adapter reads, for
 * building DBFlow queries whose results load into that model.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class ShopJoinIssueQueryModel_QueryModel {
  public static final LongProperty id = new LongProperty(ShopJoinIssueQueryModel.class, "id");

  public static final Property<String> description = new Property<String>(ShopJoinIssueQueryModel.class, "description");

  public static final Property<String> address = new Property<String>(ShopJoinIssueQueryModel.class, "address");

  /**
   * Coordinates, issueCount and level use boxed generic Property types, in line with the adapter,
   * which leaves each of them null when the column is missing or NULL.
   */
  public static final Property<Double> latitude = new Property<Double>(ShopJoinIssueQueryModel.class, "latitude");

  public static final Property<Double> longitude = new Property<Double>(ShopJoinIssueQueryModel.class, "longitude");

  public static final Property<String> brand = new Property<String>(ShopJoinIssueQueryModel.class, "brand");

  /**
   * The string must equal the column name or alias in the query result, because the adapter looks
   * issueCount up by that name.
   */
  public static final Property<Integer> issueCount = new Property<Integer>(ShopJoinIssueQueryModel.class, "issueCount");

  public static final Property<Long> level = new Property<Long>(ShopJoinIssueQueryModel.class, "level");

  public static final Property<String> province = new Property<String>(ShopJoinIssueQueryModel.class, "province");

  public static final Property<String> retailer = new Property<String>(ShopJoinIssueQueryModel.class, "retailer");
}
