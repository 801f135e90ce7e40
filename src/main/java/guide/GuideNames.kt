package guide

// The TV guide's classes under the package the guide screen imports them from.

/** The guide's view model. */
typealias BrowseState = app.guide.LiveContentViewModel

/** Keeps the time header and every row's timeline at one horizontal position. */
typealias CatalogRepository = app.guide.ScrollSync

typealias FilterLambda = app.guide.FilterLambda

typealias GuideClickHandler = app.guide.GuideClickHandler
