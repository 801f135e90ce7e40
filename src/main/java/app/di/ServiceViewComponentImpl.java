package app.di;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

/** COMPONENT (INSTANCE) */
public final class ServiceViewComponentImpl  implements ServiceComponent,
                        GeneratedComponent,
                        ViewComponent,
                        ViewWithFragmentComponent {}
