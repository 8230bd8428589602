package referralmain

import android.content.Intent
import android.net.Uri
import androidx.core.view.isVisible
import com.elmedex.fmc.food.feature.food.referral.presentation.main.UserReferralMainFragment
import com.linecorp.linemanth.android.functional.navigation.NavigationBuilder
import imageext.load
import org.koin.android.ext.android.get
import referral.ShareLinkResponse

/** The page's texts and header image, and its buttons wired to the view model. */
class ReferralInfoObserver(
    private val viewModel: UserReferralMainViewModel,
    private val fragment: UserReferralMainFragment,
) : (ShareLinkResponse) -> Unit {
    override fun invoke(info: ShareLinkResponse) = with(fragment) {
        tvTitle.text = info.title
        tvSubtitle.text = info.subtitle
        imgHeader.load(info.imageUrl, 0)
        btnShareLink.setOnClickListener { viewModel.onShareLinkClick() }
        btnInviteLineFriends.setOnClickListener { viewModel.onInviteClick() }
        btnTermAndCondition.setOnClickListener { viewModel.onTermsClick() }
    }
}

/** The page could not load: the error section with its retry button. */
class ErrorObserver(private val fragment: UserReferralMainFragment) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = with(fragment) {
        errorLayout.isVisible = true
        retryButton.setOnClickListener { viewModel.retry() }
    }
}

/** Hands the share link to the apps that can send it. */
class ShareLinkObserver(private val fragment: UserReferralMainFragment) : (String) -> Unit {
    override fun invoke(link: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
        fragment.startActivity(Intent.createChooser(send, null))
    }
}

/** Opens the programme's terms and conditions page. */
class TermsObserver(private val fragment: UserReferralMainFragment) : (String) -> Unit {
    override fun invoke(url: String) = fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/** Opens the screen that invites LINE friends. */
class InviteObserver(private val fragment: UserReferralMainFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) = fragment.startActivity(fragment.get<NavigationBuilder>().buildInviteLineFriends(null))
}

/** The leaderboard banner: its texts and image; a tap opens the leaderboard. */
class LeaderboardObserver(private val fragment: UserReferralMainFragment) : (ShareLinkResponse.Leaderboard) -> Unit {
    override fun invoke(leaderboard: ShareLinkResponse.Leaderboard) = with(fragment) {
        leaderboardTitleText.text = leaderboard.title
        leaderboardSubtitleText.text = leaderboard.subtitle
        leaderboardImage.load(leaderboard.imageUrl, 0)
        layoutLeaderboardBannerContainer.setOnClickListener { viewModel.onLeaderboardClick() }
        layoutLeaderboardBannerContainer.isVisible = true
    }
}

/** Shows the page's content (but the leaderboard banner, which shows with its data) once it has loaded, hides it when it could not. */
class ContentObserver(private val fragment: UserReferralMainFragment) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) = with(fragment) {
        if (!visible) return hideContent()
        listOf(imgHeader, tvTitle, tvSubtitle, btnInviteLineFriends, btnShareLink, btnTermAndCondition).forEach { it.isVisible = true }
    }
}

/** While the page loads, the error section and its retry button are put away. */
class LoadingObserver(private val fragment: UserReferralMainFragment) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        if (loading) fragment.errorLayout.isVisible = false
        fragment.retryButton.isEnabled = !loading
    }
}

/** Opens a page the referral programme links to. */
class NavigationObserver(private val fragment: UserReferralMainFragment) : (String) -> Unit {
    override fun invoke(url: String) = fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
