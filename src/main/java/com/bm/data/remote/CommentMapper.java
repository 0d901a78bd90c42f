/*
 * Raw Func1 wrapper that CircleService.getCircleMembers passes to Observable.map. It casts each
 * item to UniResult and converts it with the UniResultMapper around commentRepo.
 */
package com.bm.data.remote;

import com.bm.common.mapper.UniResultMapper;
import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class CommentMapper implements Func1 {
    private final UniResultMapper converter;

    private CommentMapper(UniResultMapper converter) {
        this.converter = converter;
    }

    public static Func1 create(UniResultMapper uniResultMapper) {
        return new CommentMapper(uniResultMapper);
    }

    @Override
    public Object call(Object x) {
        return converter.map((UniResult) x);
    }
}
