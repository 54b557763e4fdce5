/*
 * Stores media for a work order execution, plus the QR codes captured with it, in the background,
 * then reports success or an error code on the main thread. execute stores the two lists and the
 * execution id and queues this object. run first inserts each media with its link to the
 * execution, then inserts each code, and posts a single result.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.InsertMediaWorkOrderExecutionInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.domain.model.Media;
import com.synolio.ism.workforceapp.domain.repository.MediaRepository;
import com.synolio.ism.workforceapp.domain.repository.MediaWorkOrderExecutionRepository;
import com.synolio.ism.workforceapp.domain.repository.QRRepository;

import java.util.List;

public class InsertMediaWorkOrderExecutionInteractorImpl
        extends AbstractInteractor
        implements InsertMediaWorkOrderExecutionInteractor {

    private List<Media> mediaList;
    private List<String> codes;
    private long workOrderExecutionId;
    private Callback mCallback;
    private MediaWorkOrderExecutionRepository mediaWorkOrderExecutionRepository;
    private MediaRepository mediaRepository;
    private QRRepository qrRepo;

    public InsertMediaWorkOrderExecutionInteractorImpl(Executor threadExecutor, MainThread mainThread,
            Callback callback, MediaWorkOrderExecutionRepository mediaWorkOrderExecutionRepository,
                                                       MediaRepository mediaRepository, QRRepository qrRepo) {
        super(threadExecutor, mainThread);
        this.mCallback = callback;
        this.mediaWorkOrderExecutionRepository = mediaWorkOrderExecutionRepository;
        this.mediaRepository = mediaRepository;
        this.qrRepo = qrRepo;
    }

    /**
     * Both lists must be non-null because run iterates over them. The fields are overwritten if
     * execute is called again before run starts.
     */
    public void execute(List<Media> mediaList, List<String> codes, long workOrderExecutionId) {
        this.mediaList = mediaList;
        this.codes = codes;
        this.workOrderExecutionId = workOrderExecutionId;
        this.mThreadExecutor.execute(this);
    }

    @Override
    public void run() {
        // A failed media insert (-1, code 700200) or a negative link id (code 1050200) posts the
        // error and returns before any QR code is stored. Media saved earlier in the loop stay in
        // place.
        for (Media media : mediaList) {
            long mediaId = mediaRepository.insertMedia(media);
            if (mediaId != -1) {
                long mediaWorkOrderExecutionId = mediaWorkOrderExecutionRepository.insertMediaWorkOrderExecution(mediaId, this.workOrderExecutionId);
                if (mediaWorkOrderExecutionId < 0) {
                    notifyError(1050200);
                    return;
                }
            } else {
                notifyError(700200);
                return;
            }
        }

        // QR codes are inserted only after every media succeeded. Their return values are not
        // checked, so this loop cannot lead to an error callback.
        for(String code: this.codes) {
            qrRepo.insertQRCode(code, this.workOrderExecutionId);
        }
        this.postMessage();
    }

    private void notifyError(final Integer errorCode) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onInsertMediaWorkOrderExecutionError(errorCode);
            }
        });
    }

    private void postMessage() {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onMediaWorkOrderExecutionInserted();
            }
        });
    }
}
