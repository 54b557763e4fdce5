/*
 * Maps each job tag string to a freshly built job for the android-job library, which calls create
 * with the tag a job was scheduled under. Each case constructs its own repository instances, so
 * jobs share no repository objects through this class. The automatic check-out case also reads the
 * current user identity at creation time. A tag with no matching case yields null, which the
 * library takes to mean this creator cannot build that job.
 */
package com.synolio.ism.workforceapp.presentation.creator;

import com.evernote.android.job.Job;
import com.synolio.ism.workforceapp.common.bus.BusWrapper;
import com.synolio.ism.workforceapp.common.model.IdentWrapper;
import com.synolio.ism.workforceapp.storage.job.AutomaticCheckOutJob;
import com.synolio.ism.workforceapp.storage.job.AutomaticCheckOutWhenInactiveJob;
import com.synolio.ism.workforceapp.storage.job.DeleteCreativitiesJob;
import com.synolio.ism.workforceapp.storage.job.UpdateExecutionsJob;
import com.synolio.ism.workforceapp.storage.job.UpdateMediaJob;
import com.synolio.ism.workforceapp.storage.repository.CreativityMediaRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.IssueRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.LocationLoggRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.LocationRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.LoginRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.MediaRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.QRRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.ShopExecutionRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.ShopRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.WorkOrderExecutionRepositoryImpl;

public class JobCreator implements com.evernote.android.job.JobCreator{
    @Override
    public Job create(String tag) {
        // Switching on a String matches exact, case-sensitive text, so each case label must equal
        // the tag used when the job was scheduled; a null tag would throw NullPointerException
        // here.
        switch (tag) {
            case "AutomaticCheckOutWhenInactiveJob":
                return new AutomaticCheckOutWhenInactiveJob(
                        new ShopExecutionRepositoryImpl(null),
                        new WorkOrderExecutionRepositoryImpl(null),
                        new IssueRepositoryImpl(null),
                        new LocationRepositoryImpl()
                );
            case "AutomaticCheckOutJob":
                // The user is looked up once, when the job object is built, not when it runs; if
                // no IdentWrapper is retrieved, the job receives 0 as the user id.
                final IdentWrapper user = (IdentWrapper) new BusWrapper().retrieveEvent(IdentWrapper.class);
                return new AutomaticCheckOutJob(
                        new ShopRepositoryImpl(),
                        new ShopExecutionRepositoryImpl(null),
                        new LocationRepositoryImpl(),
                        new LocationLoggRepositoryImpl(),
                        user != null ? user.getValue() : 0
                );
            // Tag and class names differ here ("UpdateWorkOrderExecJob" builds
            // UpdateExecutionsJob, "UpdateMediasJob" builds UpdateMediaJob), so renaming a class
            // must not change the tag strings already used for scheduling.
            case "UpdateWorkOrderExecJob":
                return new UpdateExecutionsJob(
                        new WorkOrderExecutionRepositoryImpl(null),
                        new MediaRepositoryImpl(null),
                        new IssueRepositoryImpl(null),
                        new ShopExecutionRepositoryImpl(null),
                        new QRRepositoryImpl(null),
                        new LoginRepositoryImpl()
                );
            case "DeleteCreativitiesJob":
                return new DeleteCreativitiesJob(new CreativityMediaRepositoryImpl());
            case "UpdateMediasJob":
                return new UpdateMediaJob(new MediaRepositoryImpl(null));
            // Unknown tags return null rather than throwing, leaving the tag unhandled by this
            // creator.
            default:
                return null;
        }
    }
}
