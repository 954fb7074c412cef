/*
 * Supplies a fixed, localized list of feedback reason categories and sends feedback to the server.
 * loadCategories hands the application context to buildCategories, which resolves every title
 * through getString on each call, so nothing is cached between calls. submitFeedback posts the
 * payload as JSON through the client obtained from NetworkClient. The two operations share no
 * mutable state and can be called in any order.
 */
package feedback

import android.app.Application
import android.content.Context
import api.FeedbackRequestPayload
import api.ReasonDto
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import network.NetworkClient
import resources.AppStrings

/**
 * Builds the localized feedback categories and posts feedback.
 */
public class FeedbackSubmitter(
    private val networkClient: NetworkClient,
    private val appContext: Application,
) {

    /**
     * Returns the four categories built synchronously from appContext; a new list is created on
     * every call.
     */
    public suspend fun loadCategories(): List<ReasonDto> {
        return buildCategories(appContext)
    }

    private fun buildCategories(context: Context): List<ReasonDto> {
        // Category ids run 1 to 4, while option ids run 1 to 10 across all categories, so an
        // option id alone identifies a reason; the fourth category has a single option.
        return listOf(
            ReasonDto(
                id = 1,
                title = context.getString(AppStrings.firstCategoryTitle),
                options = listOf(
                    ReasonDto.Item(id = 1, title = context.getString(AppStrings.reasonOne)),
                    ReasonDto.Item(id = 2, title = context.getString(AppStrings.reasonTwo)),
                    ReasonDto.Item(id = 3, title = context.getString(AppStrings.reasonThree)),
                ),
            ),
            ReasonDto(
                id = 2,
                title = context.getString(AppStrings.secondCategoryTitle),
                options = listOf(
                    ReasonDto.Item(id = 4, title = context.getString(AppStrings.reasonFour)),
                    ReasonDto.Item(id = 5, title = context.getString(AppStrings.reasonFive)),
                    ReasonDto.Item(id = 6, title = context.getString(AppStrings.reasonSix)),
                ),
            ),
            ReasonDto(
                id = 3,
                title = context.getString(AppStrings.thirdCategoryTitle),
                options = listOf(
                    ReasonDto.Item(id = 7, title = context.getString(AppStrings.reasonSeven)),
                    ReasonDto.Item(id = 8, title = context.getString(AppStrings.reasonEight)),
                    ReasonDto.Item(id = 9, title = context.getString(AppStrings.reasonNine)),
                ),
            ),
            ReasonDto(
                id = 4,
                title = context.getString(AppStrings.fourthCategoryTitle),
                options = listOf(
                    ReasonDto.Item(id = 10, title = context.getString(AppStrings.reasonTen)),
                ),
            ),
        )
    }

    public suspend fun submitFeedback(payload: FeedbackRequestPayload?) {
        // Reading the response as Unit consumes it and discards any content.
        networkClient.httpClient().post {
            url("v4/feedbacks")
            contentType(ContentType.Application.Json)
            // With a null payload no body is set, so the request still declares JSON content type
            // but carries no body.
            if (payload != null) {
                setBody<Any>(payload)
            }
        }.body<Unit>()
    }
}
