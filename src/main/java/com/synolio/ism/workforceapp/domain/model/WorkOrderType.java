package com.synolio.ism.workforceapp.domain.model;

/**
 * A work order type; the repositories only pass lists of it along.
 */
public class WorkOrderType {
}
