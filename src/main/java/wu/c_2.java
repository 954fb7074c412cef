package wu;

import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

/** ScopeRegistry: `e` its companion, `a` the root scope's qualifier. */
public final class c_2 {
    public static final class e {
        public static StringQualifier a() { return ScopeRegistry.Companion.getRootScopeQualifier(); }
    }
}
