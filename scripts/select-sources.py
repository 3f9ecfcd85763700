#!/usr/bin/env python3
"""Copies the files of src/main/java that the list file selects into one folder that the build compiles.

Usage: select-sources.py LIST SRC OUT
LIST: one entry a line, a path under SRC (a file, or a folder for all the files below it);
'!' before a path leaves it out even where a folder entry takes it in; '#' starts a comment.
OUT ends up holding exactly the selected files (unchanged files are not copied again).
"""
import os
import shutil
import sys


def read_list(path):
    take, leave = [], []
    for line in open(path, encoding="utf-8"):
        line = line.split("#", 1)[0].strip()
        if not line:
            continue
        (leave if line.startswith("!") else take).append(line.lstrip("!").strip().rstrip("/"))
    return take, leave


def files_under(src, entry, missing_ok=False):
    full = os.path.join(src, entry)
    if os.path.isfile(full):
        yield entry
    elif os.path.isdir(full):
        for root, _, names in os.walk(full):
            for name in names:
                if name.endswith((".kt", ".java")):
                    yield os.path.relpath(os.path.join(root, name), src)
    elif not missing_ok:
        sys.exit(f"select-sources: {entry} is not under {src}")


def main(list_path, src, out):
    take, leave = read_list(list_path)
    left_out = set(f for e in leave for f in files_under(src, e, missing_ok=True))
    chosen = set(f for e in take for f in files_under(src, e)) - left_out
    for root, _, names in os.walk(out):
        for name in names:
            rel = os.path.relpath(os.path.join(root, name), out)
            if rel not in chosen:
                os.remove(os.path.join(root, name))
    for rel in chosen:
        a, b = os.path.join(src, rel), os.path.join(out, rel)
        if os.path.exists(b) and os.path.getmtime(b) == os.path.getmtime(a) and os.path.getsize(a) == os.path.getsize(b):
            continue
        os.makedirs(os.path.dirname(b), exist_ok=True)
        shutil.copy2(a, b)
    print(f"select-sources: {len(chosen)} files of {src} selected by {os.path.basename(list_path)}")


if __name__ == "__main__":
    main(*sys.argv[1:4])
