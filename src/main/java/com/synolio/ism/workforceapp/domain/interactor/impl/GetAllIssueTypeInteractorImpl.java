/*
 * Returns the issue types for a type and item code, first from local storage. If nothing is stored
 * and a session exists, it downloads them from the service and then filters and sorts them here.
 * run queries the repository synchronously, while the download answers through an anonymous
 * callback that filters the full list. Every failure path posts the fixed code 1020200.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.GetAllIssueTypeInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.domain.model.IssueType;
import com.synolio.ism.workforceapp.domain.repository.IssueTypeRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GetAllIssueTypeInteractorImpl extends AbstractInteractor implements GetAllIssueTypeInteractor {

    private Callback callback;
    private String type, code, token;
    private long userId;
    private IssueTypeRepository issueTypeRepository;

    public GetAllIssueTypeInteractorImpl(Executor threadExecutor, MainThread mainThread, com.synolio.ism.workforceapp.domain.interactor.GetAllIssueTypeInteractor.Callback callback, IssueTypeRepository issueTypeRepository) {
        super(threadExecutor, mainThread);
        this.callback = callback;
        this.issueTypeRepository = issueTypeRepository;
    }

    @Override
    public void execute(String type,String code, String token, long userId) {
        this.type = type;
        this.code = code;
        this.token = token;
        this.userId = userId;
        mThreadExecutor.execute(this);
    }

    @Override
    public void run() {
        // The repository filters by type and code itself, and any non-empty local result is posted
        // as returned, without the sorting applied to downloaded lists.
        List<IssueType> issueTypes = issueTypeRepository.getAllIssueType(type, code);
        if(validList(issueTypes)){
            postIssueType(issueTypes);
        }else if(hasSession()){
            // A download needs a non-blank token and a userId of 0 or more; for example, token "
            // " or userId -1 goes straight to the error.
            downloadIssueTypes();
        }else{
            notifyError();
        }
    }

    private void downloadIssueTypes(){
        issueTypeRepository.getAllIssueTypesFromService(token, userId, new IssueTypeRepository.Callback() {
            @Override
            public void onIssueTypeRetrieval(List<IssueType> issueTypes) {
                // A null list from the service ends up empty after filtering and so leads to
                // notifyError.
                postDataOrNotifyError(issueTypes);
            }
            @Override
            public void onError(Integer errorCode) {
                notifyError();
            }
        });
    }

    private void postDataOrNotifyError(List<IssueType> list){
        List<IssueType> listByType = new ArrayList<>();
        if(list!=null){
            for(IssueType issueType:list){
                // Types match ignoring case and surrounding spaces. An item matches when it is
                // blank, which fits every code, or equals code after trimming. Example: type
                // "Shelf " matches "shelf", item "" matches any code, and "A12" matches only code
                // "A12".
                if(issueType.getType().trim().toLowerCase().equals(type.trim().toLowerCase())){
                    if((issueType.getItem().trim().isEmpty())||(issueType.getItem().trim().equals(code.trim()))){
                        // contains relies on IssueType.equals, so duplicates are removed only as
                        // far as that method defines equality.
                        if(!listByType.contains(issueType))
                            listByType.add(issueType);
                    }
                }
            }
        }
        // Orders by description with String.compareTo, which is case-sensitive, so "Zinc" sorts
        // before "apple".
        Collections.sort(listByType, new Comparator<IssueType>() {
            @Override
            public int compare(IssueType o1, IssueType o2) {
                return o1.getDescription().compareTo(o2.getDescription());
            }
        });
        if(listByType.isEmpty()){
            notifyError();
        }else{
            postIssueType(listByType);
        }
    }

    private boolean validList(List<IssueType> list){
        if((list!=null)&&(list.size()>0)){
            return true;
        }else{
            return false;
        }
    }

    private boolean hasSession(){
        // A userId of 0 counts as a session; only negative ids fail this check.
        return (((token!=null) && !(token.trim().isEmpty())) && (userId>=0));
    }

    private void postIssueType(final List<IssueType> issueTypeList){
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onIssueTypeRetrieved(issueTypeList);
            }
        });
    }

    private void notifyError() {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                // The same code is sent for every cause, whether nothing matched, the service
                // failed or there was no session.
                callback.onIssueTypeRetrievedFailed(1020200);
            }
        });
    }
}
