package com.dranoto.teacher.model;

import com.dranoto.teacher_student.model.TeacherStudentHomeItem;

/**
 * One live class, before-class video or class recording of a teacher's home and class lists. It is
 * the same record as the teacher-student home's item, which already holds every field these
 * screens use, so it takes them from there.
 */
public class TeacherHomeItem extends TeacherStudentHomeItem {
}
