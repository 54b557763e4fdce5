/*
 * Lists three repository policy choices; no behaviour is attached here.
 */
package com.synolio.ism.workforceapp.storage.policy;

public enum RepositoryPolicies {
    DATABASE_FIRST,
    NETWORK_ONLY,
    NETWORK_ONLY_WITH_UPDATE
}
