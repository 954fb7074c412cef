package app.update.model

/** The name the written-out serializers give Version's generated serializer. */
internal val VersionSerializer = Version.serializer()
