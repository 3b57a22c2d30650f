package common.resource

/** An icon: a [LocalResource] path or a [RemoteResource] URL. */
sealed interface ImageResource
