package qe

import api.ReasonDto
import ue.FeedbackReason

object ReasonMapper {
    /** A category without options offers nothing to pick: null. */
    fun map(dto: ReasonDto): FeedbackReason? =
        if (dto.options.isEmpty()) null
        else FeedbackReason(dto.id, dto.title, dto.options.map { FeedbackReason.Server(it.id, it.title) })
}
