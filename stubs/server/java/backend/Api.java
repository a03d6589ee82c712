/*
 * Part of the backend stand-in (see Backend): registers each area's paths.
 */
package backend;

final class Api {
    private Api() {
    }

    static void registerAll(Backend backend) {
        AccountApi.register(backend);
        MeApi.register(backend);
        HomeApi.register(backend);
        CourseApi.register(backend);
        LiveApi.register(backend);
        PracticeApi.register(backend);
        ExamApi.register(backend);
        QaApi.register(backend);
        VideoApi.register(backend);
        WrongApi.register(backend);
    }
}
