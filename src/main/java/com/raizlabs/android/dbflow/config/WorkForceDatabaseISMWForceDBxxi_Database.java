/*
 * Binds one SQLite database, made of persisted tables and read-only query models, to DBFlow's
 * lookup registry and describes how that database is opened. The constructor runs once per
 * DatabaseHolder. It first points every model class at this definition in the holder. It then
 * fills the inherited collections that DBFlow reads when it builds tables, maps rows to objects
 * and resolves classes by table name. The overriding methods are plain constant answers that the
 * library's open helper reads when it opens, creates or upgrades the database file. No state
 * changes after construction, so every lookup afterwards sees the same fixed set of 27 tables and
 * 19 query models.
 */
package com.raizlabs.android.dbflow.config;

import com.synolio.ism.workforceapp.storage.database.WorkForceDatabase;
import com.synolio.ism.workforceapp.storage.model.ActivityDataStore;
import com.synolio.ism.workforceapp.storage.model.ActivityDataStore_Adapter;
import com.synolio.ism.workforceapp.storage.model.CreativityMediaURLDataStore;
import com.synolio.ism.workforceapp.storage.model.CreativityMediaURLDataStore_Adapter;
import com.synolio.ism.workforceapp.storage.model.DocumentDataStore;
import com.synolio.ism.workforceapp.storage.model.DocumentDataStore_Adapter;
import com.synolio.ism.workforceapp.storage.model.IssueDataStore;
import com.synolio.ism.workforceapp.storage.model.IssueDataStore_Adapter;
import com.synolio.ism.workforceapp.storage.model.IssueShopDataStore;
import com.synolio.ism.workforceapp.storage.model.IssueShopDataStore_Adapter;
import com.synolio.ism.workforceapp.storage.model.IssueTypeDataStore;
import com.synolio.ism.workforceapp.storage.model.IssueTypeDataStore_Adapter;
import com.synolio.ism.workforceapp.storage.model.IssueWorkOrderDataStore;
import com.synolio.ism.workforceapp.storage.model.IssueWorkOrderDataStore_Adapter;
import com.synolio.ism.workforceapp.storage.model.LastUpdateDataStore;
import com.synolio.ism.workforceapp.storage.model.LastUpdateDataStore_Adapter;
import com.synolio.ism.workforceapp.storage.model.LocationDataStore;
import com.synolio.ism.workforceapp.storage.model.LocationDataStore_Adapter;
import com.synolio.ism.workforceapp.storage.model.LocationLoggDataStore;
import com.synolio.ism.workforceapp.storage.model.LocationLoggDataStore_Adapter;
import com.synolio.ism.workforceapp.storage.model.MediaDataStore;
import com.synolio.ism.workforceapp.storage.model.MediaDataStore_Adapter;
import com.synolio.ism.workforceapp.storage.model.MediaIssueDataStore;
import com.synolio.ism.workforceapp.storage.model.MediaIssueDataStore_Adapter;
import com.synolio.ism.workforceapp.storage.model.MediaUrlsDataStore;
import com.synolio.ism.workforceapp.storage.model.MediaUrlsDataStore_Adapter;
import com.synolio.ism.workforceapp.storage.model.MediaWorkOrderDataStore;
import com.synolio.ism.workforceapp.storage.model.MediaWorkOrderDataStore_Adapter;
import com.synolio.ism.workforceapp.storage.model.PeriodDataStore;
import com.synolio.ism.workforceapp.storage.model.PeriodDataStore_Adapter;
import com.synolio.ism.workforceapp.storage.model.QRDataStore;
import com.synolio.ism.workforceapp.storage.model.QRDataStore_Adapter;
import com.synolio.ism.workforceapp.storage.model.RetailerDataStore;
import com.synolio.ism.workforceapp.storage.model.RetailerDataStore_Adapter;
import com.synolio.ism.workforceapp.storage.model.RevisionDateDataStore;
import com.synolio.ism.workforceapp.storage.model.RevisionDateDataStore_Adapter;
import com.synolio.ism.workforceapp.storage.model.ShopDataStore;
import com.synolio.ism.workforceapp.storage.model.ShopDataStore_Adapter;
import com.synolio.ism.workforceapp.storage.model.ShopExecutionDataStore;
import com.synolio.ism.workforceapp.storage.model.ShopExecutionDataStore_Adapter;
import com.synolio.ism.workforceapp.storage.model.ShopPeriodDataStore;
import com.synolio.ism.workforceapp.storage.model.ShopPeriodDataStore_Adapter;
import com.synolio.ism.workforceapp.storage.model.ShopUserDataStore;
import com.synolio.ism.workforceapp.storage.model.ShopUserDataStore_Adapter;
import com.synolio.ism.workforceapp.storage.model.UserDataStore;
import com.synolio.ism.workforceapp.storage.model.UserDataStore_Adapter;
import com.synolio.ism.workforceapp.storage.model.WorkOrderDataStore;
import com.synolio.ism.workforceapp.storage.model.WorkOrderDataStore_Adapter;
import com.synolio.ism.workforceapp.storage.model.WorkOrderExecutionDataStore;
import com.synolio.ism.workforceapp.storage.model.WorkOrderExecutionDataStore_Adapter;
import com.synolio.ism.workforceapp.storage.model.WorkOrderTypeDataStore;
import com.synolio.ism.workforceapp.storage.model.WorkOrderTypeDataStore_Adapter;
import com.synolio.ism.workforceapp.storage.model.WorkOrderUserDataStore;
import com.synolio.ism.workforceapp.storage.model.WorkOrderUserDataStore_Adapter;
import com.synolio.ism.workforceapp.storage.model.query.IssueJoinShopQueryModel;
import com.synolio.ism.workforceapp.storage.model.query.IssueJoinShopQueryModel_QueryModelAdapter;
import com.synolio.ism.workforceapp.storage.model.query.IssueJoinWorkOrderQueryModel;
import com.synolio.ism.workforceapp.storage.model.query.IssueJoinWorkOrderQueryModel_QueryModelAdapter;
import com.synolio.ism.workforceapp.storage.model.query.IssueTypeMediaJoinQueryModel;
import com.synolio.ism.workforceapp.storage.model.query.IssueTypeMediaJoinQueryModel_QueryModelAdapter;
import com.synolio.ism.workforceapp.storage.model.query.MediaIssueQueryModel;
import com.synolio.ism.workforceapp.storage.model.query.MediaIssueQueryModel_QueryModelAdapter;
import com.synolio.ism.workforceapp.storage.model.query.MediaJoinExecutionQueryModel;
import com.synolio.ism.workforceapp.storage.model.query.MediaJoinExecutionQueryModel_QueryModelAdapter;
import com.synolio.ism.workforceapp.storage.model.query.MediaJoinNameQueryModel;
import com.synolio.ism.workforceapp.storage.model.query.MediaJoinNameQueryModel_QueryModelAdapter;
import com.synolio.ism.workforceapp.storage.model.query.MediaPathsQueryModel;
import com.synolio.ism.workforceapp.storage.model.query.MediaPathsQueryModel_QueryModelAdapter;
import com.synolio.ism.workforceapp.storage.model.query.RetailerJoinQueryModel;
import com.synolio.ism.workforceapp.storage.model.query.RetailerJoinQueryModel_QueryModelAdapter;
import com.synolio.ism.workforceapp.storage.model.query.ShopExecutionJoinLocationQueryModel;
import com.synolio.ism.workforceapp.storage.model.query.ShopExecutionJoinLocationQueryModel_QueryModelAdapter;
import com.synolio.ism.workforceapp.storage.model.query.ShopIdsJoinQueryModel;
import com.synolio.ism.workforceapp.storage.model.query.ShopIdsJoinQueryModel_QueryModelAdapter;
import com.synolio.ism.workforceapp.storage.model.query.ShopJoinIssueQueryModel;
import com.synolio.ism.workforceapp.storage.model.query.ShopJoinIssueQueryModel_QueryModelAdapter;
import com.synolio.ism.workforceapp.storage.model.query.TimestampQuery;
import com.synolio.ism.workforceapp.storage.model.query.TimestampQuery_QueryModelAdapter;
import com.synolio.ism.workforceapp.storage.model.query.UserShopPeriodQueryModel;
import com.synolio.ism.workforceapp.storage.model.query.UserShopPeriodQueryModel_QueryModelAdapter;
import com.synolio.ism.workforceapp.storage.model.query.WorkOrderExecutionJoinQueryModel;
import com.synolio.ism.workforceapp.storage.model.query.WorkOrderExecutionJoinQueryModel_QueryModelAdapter;
import com.synolio.ism.workforceapp.storage.model.query.WorkOrderExecutionMediaJoinQueryModel;
import com.synolio.ism.workforceapp.storage.model.query.WorkOrderExecutionMediaJoinQueryModel_QueryModelAdapter;
import com.synolio.ism.workforceapp.storage.model.query.WorkOrderIssueCountQueryModel;
import com.synolio.ism.workforceapp.storage.model.query.WorkOrderIssueCountQueryModel_QueryModelAdapter;
import com.synolio.ism.workforceapp.storage.model.query.WorkOrderItemQuery;
import com.synolio.ism.workforceapp.storage.model.query.WorkOrderItemQuery_QueryModelAdapter;
import com.synolio.ism.workforceapp.storage.model.query.WorkOrderJoinQueryModel;
import com.synolio.ism.workforceapp.storage.model.query.WorkOrderJoinQueryModel_QueryModelAdapter;
import com.synolio.ism.workforceapp.storage.model.query.WorkOrderUserIdQueryModel;
import com.synolio.ism.workforceapp.storage.model.query.WorkOrderUserIdQueryModel_QueryModelAdapter;

/**
 * The unchecked warning comes from the raw Class return type and from storing typed adapters in
 * the inherited maps, whose generic types are not checked at these call sites.
 */
@SuppressWarnings({"unchecked", "unused"})
public final class WorkForceDatabaseISMWForceDBxxi_Database extends DatabaseDefinition {

  // Registration happens in three layers: holder routing for all 46 classes, table metadata plus a
  // ModelAdapter for the 27 table classes, and a QueryModelAdapter for the 19 query classes. A
  // class that appears in the holder but is missing from the matching adapter map would resolve to
  // this database and then find no adapter, so a new model must be added in every layer that fits
  // its kind.
  public WorkForceDatabaseISMWForceDBxxi_Database(DatabaseHolder holder) {
    
    // Each putDatabaseForTable call lets a lookup by model class return this definition. Table
    // classes and query-model classes both need it, which is why the query models further down are
    // routed here too even though they own no table.
    holder.putDatabaseForTable(WorkOrderUserDataStore.class, this);
    holder.putDatabaseForTable(PeriodDataStore.class, this);
    holder.putDatabaseForTable(IssueTypeDataStore.class, this);
    holder.putDatabaseForTable(CreativityMediaURLDataStore.class, this);
    holder.putDatabaseForTable(LastUpdateDataStore.class, this);
    holder.putDatabaseForTable(IssueWorkOrderDataStore.class, this);
    holder.putDatabaseForTable(IssueDataStore.class, this);
    holder.putDatabaseForTable(WorkOrderDataStore.class, this);
    holder.putDatabaseForTable(MediaDataStore.class, this);
    holder.putDatabaseForTable(ShopPeriodDataStore.class, this);
    holder.putDatabaseForTable(WorkOrderTypeDataStore.class, this);
    holder.putDatabaseForTable(UserDataStore.class, this);
    holder.putDatabaseForTable(QRDataStore.class, this);
    holder.putDatabaseForTable(RevisionDateDataStore.class, this);
    holder.putDatabaseForTable(MediaIssueDataStore.class, this);
    holder.putDatabaseForTable(WorkOrderExecutionDataStore.class, this);
    holder.putDatabaseForTable(IssueShopDataStore.class, this);
    holder.putDatabaseForTable(DocumentDataStore.class, this);
    holder.putDatabaseForTable(ShopDataStore.class, this);
    holder.putDatabaseForTable(MediaUrlsDataStore.class, this);
    holder.putDatabaseForTable(RetailerDataStore.class, this);
    holder.putDatabaseForTable(LocationLoggDataStore.class, this);
    holder.putDatabaseForTable(ShopExecutionDataStore.class, this);
    holder.putDatabaseForTable(MediaWorkOrderDataStore.class, this);
    holder.putDatabaseForTable(ShopUserDataStore.class, this);
    holder.putDatabaseForTable(ActivityDataStore.class, this);
    holder.putDatabaseForTable(LocationDataStore.class, this);
    // From here on the classes are query models. They shape the rows of join or aggregate selects
    // and are never created as tables, so later they get only a query adapter and are left out of
    // models and modelTableNames.
    holder.putDatabaseForTable(MediaJoinExecutionQueryModel.class, this);
    holder.putDatabaseForTable(MediaPathsQueryModel.class, this);
    holder.putDatabaseForTable(TimestampQuery.class, this);
    holder.putDatabaseForTable(WorkOrderExecutionJoinQueryModel.class, this);
    holder.putDatabaseForTable(WorkOrderJoinQueryModel.class, this);
    holder.putDatabaseForTable(WorkOrderExecutionMediaJoinQueryModel.class, this);
    holder.putDatabaseForTable(IssueJoinShopQueryModel.class, this);
    holder.putDatabaseForTable(ShopIdsJoinQueryModel.class, this);
    holder.putDatabaseForTable(WorkOrderIssueCountQueryModel.class, this);
    holder.putDatabaseForTable(IssueTypeMediaJoinQueryModel.class, this);
    holder.putDatabaseForTable(IssueJoinWorkOrderQueryModel.class, this);
    holder.putDatabaseForTable(WorkOrderUserIdQueryModel.class, this);
    holder.putDatabaseForTable(ShopJoinIssueQueryModel.class, this);
    holder.putDatabaseForTable(WorkOrderItemQuery.class, this);
    holder.putDatabaseForTable(MediaIssueQueryModel.class, this);
    holder.putDatabaseForTable(ShopExecutionJoinLocationQueryModel.class, this);
    holder.putDatabaseForTable(RetailerJoinQueryModel.class, this);
    holder.putDatabaseForTable(MediaJoinNameQueryModel.class, this);
    holder.putDatabaseForTable(UserShopPeriodQueryModel.class, this);

    // For each table the same three steps repeat. The class joins the models list, its table name
    // string maps back to the class, and its ModelAdapter is stored by class. The name key is the
    // class's simple name, so a lookup by the string "WorkOrderUserDataStore" yields
    // WorkOrderUserDataStore.class. Renaming a class means changing this key as well, or lookups
    // by name will miss it.
    models.add(WorkOrderUserDataStore.class);
    modelTableNames.put("WorkOrderUserDataStore", WorkOrderUserDataStore.class);
    // Each adapter receives the holder and this definition, so the adapter can reach shared
    // registry data and its owning database when it converts rows and objects.
    modelAdapters.put(WorkOrderUserDataStore.class, new WorkOrderUserDataStore_Adapter(holder, this));

    models.add(PeriodDataStore.class);
    modelTableNames.put("PeriodDataStore", PeriodDataStore.class);
    modelAdapters.put(PeriodDataStore.class, new PeriodDataStore_Adapter(holder, this));

    models.add(IssueTypeDataStore.class);
    modelTableNames.put("IssueTypeDataStore", IssueTypeDataStore.class);
    modelAdapters.put(IssueTypeDataStore.class, new IssueTypeDataStore_Adapter(holder, this));

    models.add(CreativityMediaURLDataStore.class);
    modelTableNames.put("CreativityMediaURLDataStore", CreativityMediaURLDataStore.class);
    modelAdapters.put(CreativityMediaURLDataStore.class, new CreativityMediaURLDataStore_Adapter(holder, this));

    models.add(LastUpdateDataStore.class);
    modelTableNames.put("LastUpdateDataStore", LastUpdateDataStore.class);
    modelAdapters.put(LastUpdateDataStore.class, new LastUpdateDataStore_Adapter(holder, this));

    models.add(IssueWorkOrderDataStore.class);
    modelTableNames.put("IssueWorkOrderDataStore", IssueWorkOrderDataStore.class);
    modelAdapters.put(IssueWorkOrderDataStore.class, new IssueWorkOrderDataStore_Adapter(holder, this));

    // The blocks follow the same order as the holder registrations above. Nothing here relies on
    // that order, because the models list and both maps are keyed or scanned by class.
    models.add(IssueDataStore.class);
    modelTableNames.put("IssueDataStore", IssueDataStore.class);
    modelAdapters.put(IssueDataStore.class, new IssueDataStore_Adapter(holder, this));

    models.add(WorkOrderDataStore.class);
    modelTableNames.put("WorkOrderDataStore", WorkOrderDataStore.class);
    modelAdapters.put(WorkOrderDataStore.class, new WorkOrderDataStore_Adapter(holder, this));

    models.add(MediaDataStore.class);
    modelTableNames.put("MediaDataStore", MediaDataStore.class);
    modelAdapters.put(MediaDataStore.class, new MediaDataStore_Adapter(holder, this));

    models.add(ShopPeriodDataStore.class);
    modelTableNames.put("ShopPeriodDataStore", ShopPeriodDataStore.class);
    modelAdapters.put(ShopPeriodDataStore.class, new ShopPeriodDataStore_Adapter(holder, this));

    models.add(WorkOrderTypeDataStore.class);
    modelTableNames.put("WorkOrderTypeDataStore", WorkOrderTypeDataStore.class);
    modelAdapters.put(WorkOrderTypeDataStore.class, new WorkOrderTypeDataStore_Adapter(holder, this));

    models.add(UserDataStore.class);
    modelTableNames.put("UserDataStore", UserDataStore.class);
    modelAdapters.put(UserDataStore.class, new UserDataStore_Adapter(holder, this));

    models.add(QRDataStore.class);
    modelTableNames.put("QRDataStore", QRDataStore.class);
    modelAdapters.put(QRDataStore.class, new QRDataStore_Adapter(holder, this));

    models.add(RevisionDateDataStore.class);
    modelTableNames.put("RevisionDateDataStore", RevisionDateDataStore.class);
    modelAdapters.put(RevisionDateDataStore.class, new RevisionDateDataStore_Adapter(holder, this));

    models.add(MediaIssueDataStore.class);
    modelTableNames.put("MediaIssueDataStore", MediaIssueDataStore.class);
    modelAdapters.put(MediaIssueDataStore.class, new MediaIssueDataStore_Adapter(holder, this));

    models.add(WorkOrderExecutionDataStore.class);
    modelTableNames.put("WorkOrderExecutionDataStore", WorkOrderExecutionDataStore.class);
    modelAdapters.put(WorkOrderExecutionDataStore.class, new WorkOrderExecutionDataStore_Adapter(holder, this));

    models.add(IssueShopDataStore.class);
    modelTableNames.put("IssueShopDataStore", IssueShopDataStore.class);
    modelAdapters.put(IssueShopDataStore.class, new IssueShopDataStore_Adapter(holder, this));

    models.add(DocumentDataStore.class);
    modelTableNames.put("DocumentDataStore", DocumentDataStore.class);
    modelAdapters.put(DocumentDataStore.class, new DocumentDataStore_Adapter(holder, this));

    models.add(ShopDataStore.class);
    modelTableNames.put("ShopDataStore", ShopDataStore.class);
    modelAdapters.put(ShopDataStore.class, new ShopDataStore_Adapter(holder, this));

    models.add(MediaUrlsDataStore.class);
    modelTableNames.put("MediaUrlsDataStore", MediaUrlsDataStore.class);
    modelAdapters.put(MediaUrlsDataStore.class, new MediaUrlsDataStore_Adapter(holder, this));

    models.add(RetailerDataStore.class);
    modelTableNames.put("RetailerDataStore", RetailerDataStore.class);
    modelAdapters.put(RetailerDataStore.class, new RetailerDataStore_Adapter(holder, this));

    models.add(LocationLoggDataStore.class);
    modelTableNames.put("LocationLoggDataStore", LocationLoggDataStore.class);
    modelAdapters.put(LocationLoggDataStore.class, new LocationLoggDataStore_Adapter(holder, this));

    models.add(ShopExecutionDataStore.class);
    modelTableNames.put("ShopExecutionDataStore", ShopExecutionDataStore.class);
    modelAdapters.put(ShopExecutionDataStore.class, new ShopExecutionDataStore_Adapter(holder, this));

    models.add(MediaWorkOrderDataStore.class);
    modelTableNames.put("MediaWorkOrderDataStore", MediaWorkOrderDataStore.class);
    modelAdapters.put(MediaWorkOrderDataStore.class, new MediaWorkOrderDataStore_Adapter(holder, this));

    models.add(ShopUserDataStore.class);
    modelTableNames.put("ShopUserDataStore", ShopUserDataStore.class);
    modelAdapters.put(ShopUserDataStore.class, new ShopUserDataStore_Adapter(holder, this));

    models.add(ActivityDataStore.class);
    modelTableNames.put("ActivityDataStore", ActivityDataStore.class);
    modelAdapters.put(ActivityDataStore.class, new ActivityDataStore_Adapter(holder, this));

    models.add(LocationDataStore.class);
    modelTableNames.put("LocationDataStore", LocationDataStore.class);
    // The last table block; with it, exactly 27 classes are in models, modelTableNames and
    // modelAdapters, matching the table classes routed at the top.
    modelAdapters.put(LocationDataStore.class, new LocationDataStore_Adapter(holder, this));

    // Query adapters are keyed only by class. A select whose result is read into one of these
    // classes finds its adapter here and maps cursor columns into a fresh instance. Nothing is
    // written back, so no table name or ModelAdapter is needed.
    queryModelAdapterMap.put(MediaJoinExecutionQueryModel.class, new MediaJoinExecutionQueryModel_QueryModelAdapter(holder, this));
    queryModelAdapterMap.put(MediaPathsQueryModel.class, new MediaPathsQueryModel_QueryModelAdapter(holder, this));
    queryModelAdapterMap.put(TimestampQuery.class, new TimestampQuery_QueryModelAdapter(holder, this));
    queryModelAdapterMap.put(WorkOrderExecutionJoinQueryModel.class, new WorkOrderExecutionJoinQueryModel_QueryModelAdapter(holder, this));
    queryModelAdapterMap.put(WorkOrderJoinQueryModel.class, new WorkOrderJoinQueryModel_QueryModelAdapter(holder, this));
    queryModelAdapterMap.put(WorkOrderExecutionMediaJoinQueryModel.class, new WorkOrderExecutionMediaJoinQueryModel_QueryModelAdapter(holder, this));
    queryModelAdapterMap.put(IssueJoinShopQueryModel.class, new IssueJoinShopQueryModel_QueryModelAdapter(holder, this));
    queryModelAdapterMap.put(ShopIdsJoinQueryModel.class, new ShopIdsJoinQueryModel_QueryModelAdapter(holder, this));
    queryModelAdapterMap.put(WorkOrderIssueCountQueryModel.class, new WorkOrderIssueCountQueryModel_QueryModelAdapter(holder, this));
    queryModelAdapterMap.put(IssueTypeMediaJoinQueryModel.class, new IssueTypeMediaJoinQueryModel_QueryModelAdapter(holder, this));
    queryModelAdapterMap.put(IssueJoinWorkOrderQueryModel.class, new IssueJoinWorkOrderQueryModel_QueryModelAdapter(holder, this));
    queryModelAdapterMap.put(WorkOrderUserIdQueryModel.class, new WorkOrderUserIdQueryModel_QueryModelAdapter(holder, this));
    queryModelAdapterMap.put(ShopJoinIssueQueryModel.class, new ShopJoinIssueQueryModel_QueryModelAdapter(holder, this));
    queryModelAdapterMap.put(WorkOrderItemQuery.class, new WorkOrderItemQuery_QueryModelAdapter(holder, this));
    queryModelAdapterMap.put(MediaIssueQueryModel.class, new MediaIssueQueryModel_QueryModelAdapter(holder, this));
    queryModelAdapterMap.put(ShopExecutionJoinLocationQueryModel.class, new ShopExecutionJoinLocationQueryModel_QueryModelAdapter(holder, this));
    queryModelAdapterMap.put(RetailerJoinQueryModel.class, new RetailerJoinQueryModel_QueryModelAdapter(holder, this));
    queryModelAdapterMap.put(MediaJoinNameQueryModel.class, new MediaJoinNameQueryModel_QueryModelAdapter(holder, this));
    // With this entry the query adapter map holds the same 19 classes that were routed to this
    // database after the table classes.
    queryModelAdapterMap.put(UserShopPeriodQueryModel.class, new UserShopPeriodQueryModel_QueryModelAdapter(holder, this));
  }

  // Links this definition to the annotated WorkForceDatabase class, so a lookup keyed by that
  // class resolves to this object.
  @Override
  public final Class getAssociatedDatabaseClassFile() {
    return WorkForceDatabase.class;
  }

  // When this returns true, DBFlow turns on SQLite foreign key enforcement each time it opens the
  // connection. With false, SQLite's default applies and any declared references are not checked
  // on insert or delete.
  @Override
  public final boolean isForeignKeysSupported() {
    return false;
  }

  // Returning false skips the integrity check that DBFlow would otherwise run on the file when it
  // opens it.
  @Override
  public final boolean areConsistencyChecksEnabled() {
    return false;
  }

  // With false, no backup copy of the database file is kept, so there is no copy to restore from
  // if the file becomes unreadable.
  @Override
  public final boolean backupEnabled() {
    return false;
  }

  // The file name on disk is derived from this string. Changing it opens or creates a different
  // file rather than renaming the existing one, so rows stored under the old name would no longer
  // be read.
  @Override
  public final String getDatabaseName() {
    return "ISMWForceDBxxi";
  }

  // SQLiteOpenHelper compares this number with the version stored in the file. For example, a file
  // stored at version 10 and opened with 11 triggers the upgrade path, where migrations registered
  // for version 11 run. Lowering the number below the stored value makes the open fail, so it must
  // only increase.
  @Override
  public final int getDatabaseVersion() {
    return 11;
  }

  // Returning false keeps the database in a file on device storage, so its contents survive
  // process restarts. An in-memory database would start empty on every launch.
  @Override
  public final boolean isInMemory() {
    return false;
  }
}
