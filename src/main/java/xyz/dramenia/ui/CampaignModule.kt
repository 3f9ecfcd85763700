package xyz.dramenia.ui

import dagger.Module

/**
 * Dagger module of a campaign's scope; what it provides is built by the generated factories that
 * take it (the activity holder, the disposables), so it holds no state of its own.
 */
@Module
class CampaignModule
