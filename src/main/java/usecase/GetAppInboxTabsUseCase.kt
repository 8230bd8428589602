package usecase

import leanplum.FeatureFlags

/** The inbox's tabs come from the remote settings ([remoteConfig]). */
class GetAppInboxTabsUseCase(val remoteConfig: FeatureFlags)
