// Replacement for DBFlow 3's BaseQueryModel: base of the models a custom query fills.
package com.raizlabs.android.dbflow.structure;

public class BaseQueryModel {
}
